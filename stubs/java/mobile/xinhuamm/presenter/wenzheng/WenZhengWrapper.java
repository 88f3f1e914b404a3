// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.wenzheng;

import android.content.*;

import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;

public interface WenZhengWrapper {
    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleDepList(DepResultList depResultList);

        void handleLoginUserDataResult(LoginUserDataResult response);

        void handleOnActivityResult(int requestCode, int resultCode, Intent data);

        void OnResume();
    }

    interface Presenter {
        void start();

        void GetDepList();

        void getLoginUserData();
    }
}
