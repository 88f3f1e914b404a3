// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.service;

import mobile.xinhuamm.model.app.*;

public interface ServiceWrapper {
    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleServiceData(ModilarListResult ret);
    }

    interface Presenter {
        void start();
    }
}
