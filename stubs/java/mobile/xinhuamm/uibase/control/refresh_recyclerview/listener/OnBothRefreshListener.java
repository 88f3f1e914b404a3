// Stand-in for the maker's SDK class.
package mobile.xinhuamm.uibase.control.refresh_recyclerview.listener;

public interface OnBothRefreshListener extends OnPullDownListener {
    void onLoadMore();
}
