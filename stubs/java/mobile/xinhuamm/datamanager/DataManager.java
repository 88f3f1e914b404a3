// Stand-in for the maker's SDK class and its server: answers from stubs/resources/api.json.
package mobile.xinhuamm.datamanager;

import android.content.*;
import android.util.*;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.app.*;
import mobile.xinhuamm.model.news.*;
import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;
import mobile.xinhuamm.model.wrapper.*;

public class DataManager {
    private static final int PAGE_SIZE = 10;
    private static final String PHONE = "\\d{11}";
    private static DataManager sInstance;

    private Context mContext;
    private Store mStore;
    private List<NavigationItemWrapper> mSubscribed = new ArrayList<>();
    private Map<String, String> mCaptchas = new HashMap<>();
    private List<UpdateDepParam> mQuestions = new ArrayList<>();

    private static class Store {
        GlobalCache Settings;
        List<DepResult> Departments;
        Map<String, List<DepResult>> Dictionaries;
        ModilarListResult Service, Media;
        List<CarouselNews> Navigation;
        List<Long> Subscribed;
        Map<Long, HomePageResult.HomePageData> HomePages;
    }

    private DataManager(Context context) {
        mContext = context;
        mStore = new Gson().fromJson(new InputStreamReader(DataManager.class.getClassLoader().getResourceAsStream("api.json"), StandardCharsets.UTF_8), Store.class);
        for (CarouselNews item : mStore.Navigation) {
            if (mStore.Subscribed.contains(item.Id)) {
                mSubscribed.add(new NavigationItemWrapper(item));
            }
        }
    }

    public static synchronized DataManager getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new DataManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public GlobalCache getGlobalCache() {
        return mStore.Settings;
    }

    public <T extends DepResultList> T getDepList(T ret) {
        return depResult(ret, mStore.Departments);
    }

    public <T extends DepResultList> T getSubDepList(long depId, T ret) {
        for (DepResult dep : mStore.Departments) {
            if (dep.Id == depId) {
                return depResult(ret, dep.SubDepData);
            }
        }
        return depResult(ret, null);
    }

    public <T extends DepResultList> T getDictionary(String datatype, T ret) {
        return depResult(ret, mStore.Dictionaries.get(datatype));
    }

    private <T extends DepResultList> T depResult(T ret, List<DepResult> data) {
        ret.Data = data;
        if (data == null) {
            ret.Message = "没有找到数据";
        } else {
            ret.Status = 1;
        }
        return ret;
    }

    // the SMS stand-in: the code is written to the log
    public CaptchaResult getCaptcha(String phone) {
        CaptchaResult ret = new CaptchaResult();
        if (phone.matches(PHONE)) {
            String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
            mCaptchas.put(phone, code);
            Log.i("SMS", phone + ": " + code);
            ret.Status = 1;
        } else {
            ret.Message = "手机号码格式不正确";
        }
        return ret;
    }

    public BaseResponse checkCaptcha(String phone, String captcha) {
        BaseResponse ret = new BaseResponse();
        if (captcha.equals(mCaptchas.get(phone))) {
            ret.Status = 1;
        } else {
            ret.Message = "验证码错误";
        }
        return ret;
    }

    public BaseResponse saveDepUpload(UpdateDepParam param) {
        BaseResponse ret = new BaseResponse();
        mQuestions.add(param);
        ret.Status = 1;
        ret.Message = "提交成功";
        return ret;
    }

    public List<UpdateDepParam> getDepQuestions(long depId) {
        List<UpdateDepParam> questions = new ArrayList<>();
        for (UpdateDepParam question : mQuestions) {
            if (question.DepId == depId) {
                questions.add(question);
            }
        }
        return questions;
    }

    public ModilarListResult getServiceList() {
        return mStore.Service;
    }

    public ModilarListResult getMediaList() {
        return mStore.Media;
    }

    public HomePageResult getHomePage(long mid, int page) {
        HomePageResult ret = new HomePageResult();
        HomePageResult.HomePageData home = mStore.HomePages.get(mid);
        if (home == null) {
            ret.Message = "栏目不存在";
            return ret;
        }
        ret.Data = new HomePageResult.HomePageData();
        ret.Data.Focus = home.Focus;
        ret.Data.Advert = home.Advert;
        ret.Data.TipsImg = home.TipsImg;
        int from = Math.min((page - 1) * PAGE_SIZE, home.News.size());
        ret.Data.News = new ArrayList<>(home.News.subList(from, Math.min(from + PAGE_SIZE, home.News.size())));
        ret.Status = 1;
        return ret;
    }

    public List<CarouselNews> getNavigation() {
        return mStore.Navigation;
    }

    public List<NavigationItemWrapper> getSubscribedNavigation() {
        return mSubscribed;
    }

    public void subscribe(CarouselNews item) {
        mSubscribed.add(new NavigationItemWrapper(item));
    }

    public void unsubscribe(long id) {
        for (int i = mSubscribed.size() - 1; i >= 0; i--) {
            if (mSubscribed.get(i).getData().Id == id) {
                mSubscribed.remove(i);
            }
        }
    }

    // the sign-in stand-in: any 11-digit phone logs in
    public LoginUserDataResult login(String phone) {
        LoginUserDataResult ret = new LoginUserDataResult();
        if (!phone.matches(PHONE)) {
            ret.Message = "请输入正确的手机号码";
            return ret;
        }
        ret.Data = new LoginUserDataResult.LoginUserData();
        ret.Data.Id = Long.parseLong(phone);
        ret.Data.Mobile = phone;
        ret.Status = 1;
        ret.Message = "登录成功";
        mStore.Settings.setUserData(ret);
        return ret;
    }
}
