// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.wenzheng;

import android.content.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.ui.*;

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
