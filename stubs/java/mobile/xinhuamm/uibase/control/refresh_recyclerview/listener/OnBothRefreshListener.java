// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview.listener;

public interface OnBothRefreshListener extends OnPullDownListener {
    void onLoadMore();
}
