// Stand-in: maker's SDK.
package mobile.xinhuamm.presenter.wenzheng;

import android.content.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;

public class WenZhengQuizPresenter implements WenZhengQuizWrapper.Presenter {
    private WenZhengQuizWrapper.ViewModel mView;
    private DataManager mDataManager;

    public WenZhengQuizPresenter(Context context, WenZhengQuizWrapper.ViewModel view) {
        mView = view;
        mDataManager = DataManager.getInstance(context);
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void getDepModilarList() {
        mView.handleDepModilarList(mDataManager.getDepList(new DepModilarList()));
    }

    @Override
    public void getDepModelsById(long depId) {
        mView.handleDepModelsById(mDataManager.getSubDepList(depId, new SubDepResultList()));
    }

    @Override
    public void getModelsByDatatype(String datatype) {
        mView.handleModelsByDatatype(mDataManager.getDictionary(datatype, new DepQuizTypeResultList()));
    }

    @Override
    public void getCaptcha(String countryCode, String phone) {
        mView.handleCaptchaResult(mDataManager.getCaptcha(phone));
    }

    @Override
    public void checkCaptcha(String phone, String captcha) {
        mView.handlerCheckCaptchaResult(mDataManager.checkCaptcha(phone, captcha));
    }

    @Override
    public void saveDepUpload(UpdateDepParam param) {
        mView.handlerSaveDepUpload(mDataManager.saveDepUpload(param));
    }
}
