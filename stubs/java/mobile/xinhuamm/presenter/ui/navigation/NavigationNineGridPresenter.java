// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.ui.navigation;

import android.content.*;

import java.util.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.news.*;

public class NavigationNineGridPresenter implements NavigationNineGridWrapper.Presenter {
    private NavigationNineGridWrapper.ViewModel mView;
    private DataManager mDataManager;
    private boolean mDestroyed;

    public NavigationNineGridPresenter(Context context, NavigationNineGridWrapper.ViewModel view) {
        mView = view;
        mDataManager = DataManager.getInstance(context);
        view.setPresenter(this);
    }

    @Override
    public void start() {
        freshNavigationData(mDataManager.getGlobalCache().AppId);
    }

    @Override
    public void getListData(long mid, int page, boolean showFocus, boolean refresh) {
        if (!mDestroyed) {
            HomePageResult ret = mDataManager.getHomePage(mid, page);
            mView.handleListData(ret, ret.isSuccessful(), showFocus, refresh);
        }
    }

    @Override
    public void freshNavigationData(long appId) {
        if (!mDestroyed) {
            mView.handleNavigatorResult(mDataManager.getSubscribedNavigation());
        }
    }

    public void setActivityLifeCyclePublic(Observable observable) {
        observable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                mDestroyed = true;
            }
        });
    }
}
