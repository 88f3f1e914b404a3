// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.service;

import android.content.*;

import mobile.xinhuamm.datamanager.*;

public class ServicePresenter implements ServiceWrapper.Presenter {
    private ServiceWrapper.ViewModel mView;
    private DataManager mDataManager;

    public ServicePresenter(Context context, ServiceWrapper.ViewModel view) {
        mView = view;
        mDataManager = DataManager.getInstance(context);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        mView.handleServiceData(mDataManager.getServiceList());
    }
}
