// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.ui.navigation;

import android.content.*;

import java.util.*;

import mobile.xinhuamm.model.news.*;
import mobile.xinhuamm.model.wrapper.*;

public interface NavigationNineGridWrapper {
    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleNavigatorResult(List<NavigationItemWrapper> responseData);

        void handleSubscribeNavigation(int position);

        void handleTitleBar(String title);

        void handleListData(HomePageResult data, boolean status, boolean showFocus, boolean refresh);

        void handleOnActivityResult(int requestCode, int resultCode, Intent data);

        void OnResume();
    }

    interface Presenter {
        void start();

        void getListData(long mid, int page, boolean showFocus, boolean refresh);

        void freshNavigationData(long appId);
    }
}
