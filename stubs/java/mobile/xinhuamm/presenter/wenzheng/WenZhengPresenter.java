// Stand-in for the maker's SDK class.
package mobile.xinhuamm.presenter.wenzheng;

import android.content.Context;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.ui.DepResultList;

public class WenZhengPresenter implements WenZhengWrapper.Presenter {
    private WenZhengWrapper.ViewModel mView;
    private DataManager mDataManager;

    public WenZhengPresenter(Context context, WenZhengWrapper.ViewModel view) {
        mView = view;
        mDataManager = DataManager.getInstance(context);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        GetDepList();
    }

    @Override
    public void GetDepList() {
        mView.handleDepList(mDataManager.getDepList(new DepResultList()));
    }

    @Override
    public void getLoginUserData() {
        mView.handleLoginUserDataResult(mDataManager.getGlobalCache().getUserData());
    }
}
