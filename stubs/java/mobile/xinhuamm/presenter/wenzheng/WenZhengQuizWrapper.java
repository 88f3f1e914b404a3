// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.wenzheng;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;

public interface WenZhengQuizWrapper {
    interface ViewModel {
        void setPresenter(Presenter presenter);

        void showErrorTips(String errorMessage);

        void handleDepModilarList(DepModilarList ret);

        void handleDepModelsById(SubDepResultList ret);

        void handleModelsByDatatype(DepQuizTypeResultList ret);

        void handleCaptchaResult(CaptchaResult ret);

        void handlerCheckCaptchaResult(BaseResponse ret);

        void handlerSaveDepUpload(BaseResponse ret);
    }

    interface Presenter {
        void start();

        void getDepModilarList();

        void getDepModelsById(long depId);

        void getModelsByDatatype(String datatype);

        void getCaptcha(String countryCode, String phone);

        void checkCaptcha(String phone, String captcha);

        void saveDepUpload(UpdateDepParam param);
    }
}
