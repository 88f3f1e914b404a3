// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.media;

import mobile.xinhuamm.model.app.*;

public interface MediaWrapper {
    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleWeiXinData(ModilarListResult ret);

        void handleMediaData(ModilarListResult ret);
    }

    interface Presenter {
        void start();
    }
}
