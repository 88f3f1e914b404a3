/*
 * Runs a three-step question form: choosing a department, entering title, text and images, then
 * entering submission details. Each step is one of three fragments stacked in a single container.
 * The integer state (1 to 3) picks which fragment is visible and what the next and back actions
 * do. The nonClick flag decides whether next advances or asks the current fragment to validate.
 * Public setters store each step's values in fields, and presenter results come back through the
 * ViewModel handlers. On submit the images are uploaded one by one on background threads, and the
 * last successful upload sends everything through saveDepUpload.
 */
package com.ixsafen.dznews.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.xinhuamm.xinhuasdk.bilibili.boxing.Boxing;
import com.xinhuamm.xinhuasdk.bilibili.boxing.model.entity.BaseMedia;
import com.ixsafen.dznews.DZApp;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.fragment.QuizChooseFragment;
import com.ixsafen.dznews.fragment.QuizCommitFragment;
import com.ixsafen.dznews.fragment.QuizInputFragment;
import com.ixsafen.dznews.view.QuizVerifyView;
import com.ixsafen.dznews.view.dialog.WarmDialog;
import com.ixsafen.dznews.view.dialog.WarmPhotoDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Random;

import mobile.xinhuamm.common.oss.OssUpload;
import mobile.xinhuamm.common.util.BitmapUtils;
import mobile.xinhuamm.common.util.FileUtils;
import mobile.xinhuamm.common.util.ToastUtils;
import mobile.xinhuamm.common.util.UiUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.ui.DepModilarList;
import mobile.xinhuamm.model.ui.DepQuizTypeResultList;
import mobile.xinhuamm.model.ui.SubDepResultList;
import mobile.xinhuamm.model.user.CaptchaResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.model.user.UpdateDepParam;
import mobile.xinhuamm.presenter.wenzheng.WenZhengQuizPresenter;
import mobile.xinhuamm.presenter.wenzheng.WenZhengQuizWrapper;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class QuizActivity extends BaseActivity implements WenZhengQuizWrapper.ViewModel, View.OnClickListener {

    private int homeColor;

    private Button next;
    /**
     * True means next is in its disabled look, so a click asks the current fragment to check its
     * data instead of advancing; only setButtonBackgroundNormal and setButtonBackgroundNonClick
     * change it.
     */
    private boolean nonClick = true;
    /**
     * Current step: 1 choose, 2 input, 3 commit. onClick only raises it below 3 and
     * controlBackPressed only lowers it above 1, so it stays within 1..3.
     */
    private int state = 1;
    private WarmDialog warmDialog;
    private WarmPhotoDialog warmPhotoDialog;
    private ImageView img_state;
    private FragmentManager fm;
    private QuizCommitFragment commitFragment;
    private QuizInputFragment inputFragment;
    private QuizChooseFragment chooseFragment;
    private QuizVerifyView verifyView;
    private WenZhengQuizWrapper.Presenter mPresenter;
    /**
     * Object keys of uploaded images joined as "/key1|/key2|/key3", rebuilt from scratch whenever
     * the image at index 0 finishes uploading.
     */
    private String submitImgStr = "";
    /**
     * Images to upload, indexed by doUpload; setInputContent replaces its whole content.
     */
    private ArrayList<BaseMedia> images = new ArrayList<>();
    /**
     * Ids gathered from the steps and from the logged-in user, copied into UpdateDepParam when the
     * last upload succeeds.
     */
    private long DepId = 0, FieldId = 0, UserId = 0;
    private String Title = "", DepContent = "", UserName = "", UserPhone = "", ClassId = "";

    // oss配置信息
    private String accessId;
    private String accessKey;
    private String uploadBucket;
    private String uploadRoot;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        mPresenter = new WenZhengQuizPresenter(this, this);
        verifyView = new QuizVerifyView(this, this);
        setSwipeBackEnable(false);

        GlobalCache globalCache = DataManager.getInstance(this).getGlobalCache();

        // 上传参数初始化
        accessId = globalCache.AccessId;
        accessKey = globalCache.AccessKey;
        uploadBucket = globalCache.UploadBucket;
        uploadRoot = globalCache.UploadRoot;
        // Drops the first character of the upload root, e.g. "/abc" becomes "abc"; empty or
        // one-character values are kept as they are.
        if (!TextUtils.isEmpty(uploadRoot) && uploadRoot.length() > 1)
            uploadRoot = uploadRoot.substring(1, uploadRoot.length());

        // 手机号码初始化
        LoginUserDataResult userDataResult = globalCache.getUserData();
        // Without user data UserPhone stays "", so the submit step goes straight to the verify
        // dialog.
        if (userDataResult.Data != null) {
            UserPhone = userDataResult.Data.Mobile;
            UserId = userDataResult.Data.Id;
        }

        // 上传初始化
        OssUpload.init(this, accessId, accessKey);

        // A non-empty appColor string overrides the app_color resource for the title bar, the step
        // image backdrop and the enabled next button.
        if (TextUtils.isEmpty(appColor)) {
            homeColor = ContextCompat.getColor(this, R.color.app_color);
        } else {
            homeColor = Color.parseColor(appColor);
        }
        TitleBar titleBar = (TitleBar) findViewById(R.id.quiz_title_bar);
        titleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        titleBar.setTitle("提问");
        titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                controlBackPressed();
            }
        });
        titleBar.setTitleBackgroundRes(homeColor);

        next = (Button) findViewById(R.id.quiz_next);
        next.setOnClickListener(this);
        // Next starts in the disabled look and stays there until setButtonBackgroundNormal is
        // called.
        setButtonBackgroundNonClick();
        img_state = (ImageView) findViewById(R.id.quiz_img);
        findViewById(R.id.quiz_img_back).setBackgroundColor(homeColor);
        warmDialog = new WarmDialog(this);
        warmPhotoDialog = new WarmPhotoDialog(this);
        fm = getSupportFragmentManager();
        // All three fragments go into the same container in one transaction; commit and input are
        // hidden, so only the choose fragment shows, matching state 1.
        FragmentTransaction ft = fm.beginTransaction();
        commitFragment = new QuizCommitFragment();
        ft.add(R.id.quiz_content, commitFragment);
        ft.hide(commitFragment);
        inputFragment = new QuizInputFragment();
        ft.add(R.id.quiz_content, inputFragment);
        ft.hide(inputFragment);
        chooseFragment = new QuizChooseFragment();
        ft.add(R.id.quiz_content, chooseFragment);
        ft.commit();

    }


    /**
     * Shared by the title-bar back button and the system back key. At step 1 it asks before
     * leaving. At steps 2 and 3 it shows the previous fragment, decrements state and sets next to
     * its enabled look, so the user can move forward again without re-checking.
     */
    private void controlBackPressed() {
        FragmentTransaction ft = fm.beginTransaction();
        if (state == 1) {
            showWarmDialog();
        } else if (state == 2) {
            ft.hide(inputFragment);
            ft.show(chooseFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.bumen);
        } else if (state == 3) {
            ft.hide(commitFragment);
            ft.show(inputFragment);
            state--;
            setButtonBackgroundNormal();
            img_state.setImageResource(R.mipmap.tiwen);
            // Restores the label that step 3 changed to the submit text.
            next.setText("下一步");
        }
        // Committed in every case, including step 1 where the transaction is empty.
        ft.commit();
    }


    private void showWarmDialog() {
        warmDialog.setDigViewTxt("确认退出发布？", "", "退出", "取消");
        warmDialog.setActionBtnClickListener(new WarmDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                finish();
            }

            @Override
            public void onCancel() {
                warmDialog.dismiss();
            }
        });
        warmDialog.show();
    }

    private long lastClick = 0;

    @Override
    public void onClick(View v) {
        FragmentTransaction ft = fm.beginTransaction();
        switch (v.getId()) {
            case R.id.quiz_next:
                // Disabled mode: steps 2 and 3 ask their fragment to validate, while step 1 only
                // shows a toast asking for a department.
                if (nonClick) {
                    if (state == 1) {
                        ToastUtils.showShort(this, "请选择部门");
                    } else if (state == 2) {
                        inputFragment.checkInputData();
                    } else if (state == 3) {
                        commitFragment.checkCommitData();
                    }
                } else {
                    // Enabled mode advances. Each branch puts next back into the disabled look,
                    // increments state and pulls the data of the fragment being left through
                    // getChooseContent or getInputContent.
                    if (state == 1) {
                        ft.hide(chooseFragment);
                        ft.show(inputFragment);
                        setButtonBackgroundNonClick();
                        state++;
                        img_state.setImageResource(R.mipmap.tiwen);
                        inputFragment.changeNextButtonRes();
                        getChooseContent();
                    } else if (state == 2) {
                        ft.hide(inputFragment);
                        ft.show(commitFragment);
                        setButtonBackgroundNonClick();
                        next.setText("提交");
                        state++;
                        img_state.setImageResource(R.mipmap.tijiao);
                        commitFragment.changeNextButtonRes();
                        getInputContent();
                    } else if (state == 3) {
                        // Both dialogs use the same warmPhotoDialog, so with no known phone the
                        // verify content replaces the phone confirmation.
                        showPhoneDialog();
                        if (TextUtils.isEmpty(UserPhone)) {
                            showVerifyDialog();
                        }
                        getCommitContent();
                    }
                }


                break;
        }
        ft.commit();
    }

    /**
     * Confirm starts uploading from image 0 on a new thread, keeping bitmap and network work off
     * the main thread. Cancel switches the same dialog to phone verification.
     */
    private void showPhoneDialog() {
        warmPhotoDialog.setDigViewTxt("联系方式", "您使用的登陆手机号为：" + UserPhone + " 是否使用该手机号提问？", "(该手机号仅用于工作人员回访联系)", "提交", "更换手机号码");
        warmPhotoDialog.setDigViewImg(R.mipmap.del, R.mipmap.kat);
        warmPhotoDialog.setActionBtnClickListener(new WarmPhotoDialog.OnActionBtnClickListener() {
            @Override
            public void onSure() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        doUpload(0);
                    }
                }).start();
            }

            @Override
            public void onCancel() {
                showVerifyDialog();
            }

            @Override
            public void ivCancel() {

            }
        });
        warmPhotoDialog.show();
    }

    /**
     * Shows verifyView inside the photo dialog; a successful captcha check later calls
     * verifyView.getPhone.
     */
    private void showVerifyDialog() {
        warmPhotoDialog.setOtherContent(verifyView, "联系方式", "根据相关法律要求，并且为了更好的回访，请填写联系电话，联系电话仅工作人员可见。");
        warmPhotoDialog.show();
    }


    /**
     * The enabled look uses homeColor, and the flag lets the next click advance a step.
     */
    public void setButtonBackgroundNormal() {
        nonClick = false;
        next.setBackgroundDrawable(getNextButtonDrawable(homeColor));
    }

    public void setButtonBackgroundNonClick() {
        nonClick = true;
        next.setBackgroundDrawable(getNextButtonDrawable(ContextCompat.getColor(this, R.color.button_unfocus)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1025:// boxing 请求码
                // The picked media list goes straight to the input fragment.
                ArrayList<BaseMedia> medias = Boxing.getResult(data);
                inputFragment.handleImgData(medias);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        controlBackPressed();
    }

    @Override
    public void setPresenter(WenZhengQuizWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }

    @Override
    public void handleDepModilarList(DepModilarList ret) {
        // Null or unsuccessful results are dropped silently, and the same holds for the other two
        // list handlers.
        if (ret != null) {
            if (ret.isSuccessful()) {
                chooseFragment.handleDepModilarList(ret);
            }
        }
    }

    @Override
    public void handleDepModelsById(SubDepResultList ret) {
        if (ret != null) {
            if (ret.isSuccessful()) {
                commitFragment.handleDepModelsById(ret);
            }
        }
    }

    @Override
    public void handleModelsByDatatype(DepQuizTypeResultList ret) {
        if (ret != null) {
            if (ret.isSuccessful()) {
                commitFragment.handleModelsByDatatype(ret);
            }
        }
    }


    @Override
    public void handleCaptchaResult(CaptchaResult ret) {
        if (ret != null) {
            if (ret.isSuccessful()) {
                Toast.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, ret.Message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void handlerCheckCaptchaResult(BaseResponse ret) {
        // Status is parsed as an integer, and any positive value counts as success.
        int status = Integer.valueOf(ret.Status);
        if (status > 0) {
            ToastUtils.showShort(this, "验证通过");
            // On failure both the verify view and the dialog are re-enabled so the user can try
            // again.
            verifyView.getPhone();
        } else {
            ToastUtils.showShort(this, ret.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    @Override
    public void handlerSaveDepUpload(BaseResponse ret) {
        // Success shows the server message, closes the dialog and ends the activity. Failure
        // re-enables the views for another attempt.
        int status = Integer.valueOf(ret.Status);
        if (status > 0) {
            ToastUtils.showShort(this, ret.Message);
            warmPhotoDialog.dismiss();
            finish();
        } else {
            ToastUtils.showShort(this, ret.Message);
            verifyView.enableView();
            warmPhotoDialog.enableView();
        }
    }

    public void getDepModilarList() {
        mPresenter.getDepModilarList();
    }

    public void getDepModelsById() {
        mPresenter.getDepModelsById(DepId);
    }

    public void getModelsByDatatype() {
        mPresenter.getModelsByDatatype("DepKey");
    }

    public void getCaptcha(String phone) {
        mPresenter.getCaptcha("86", phone);
    }

    public void checkCaptcha(String phone, String captcha) {
        mPresenter.checkCaptcha(phone, captcha);
    }

    /**
     * Stores the department, then requests its sub-departments and the quiz types. Both results
     * are delivered to commitFragment through the handlers above.
     */
    public void setChooseContent(long DepId) {
        this.DepId = DepId;
        getDepModelsById();
        getModelsByDatatype();
    }

    /**
     * Either branch leaves images equal to medias, so images picked earlier never pile up across
     * visits to this step.
     */
    public void setInputContent(String Title, String DepContent, ArrayList<BaseMedia> medias) {
        this.Title = Title;
        this.DepContent = DepContent;
        if (images.isEmpty()) {
            images.addAll(medias);
        } else {
            images.clear();
            images.addAll(medias);
        }
    }

    public void setCommitContent(long FieldId, String ClassId, String UserName) {
        this.FieldId = FieldId;
        this.ClassId = ClassId;
        this.UserName = UserName;
    }

    /**
     * A verified phone replaces the login phone and starts the upload chain from image 0 on a new
     * thread.
     */
    public void setUserPhone(String phone) {
        this.UserPhone = phone;
        new Thread(new Runnable() {
            @Override
            public void run() {
                doUpload(0);
            }
        }).start();
    }

    public void setCommitItem() {
        commitFragment.setCommitItem();
    }

    private void getChooseContent() {
        chooseFragment.getChooseContent();
    }

    private void getInputContent() {
        inputFragment.getInputContent();
    }

    private void getCommitContent() {
        commitFragment.getCommitContent();
    }

    // Uploads the images one after another; after the last one the question is submitted
    private void doUpload(final int index) {
        Log.e("photo", "upload file:" + index);
        // The remote key is the trimmed root, then "ClientUpload", then the date path from
        // getDatePath.
        final String filePath = uploadRoot + "ClientUpload" + getDatePath();
        // The image is scaled, re-encoded into a local jpg, and that file is uploaded. Its name is
        // "photo" plus a time-seeded random number from 0 to 999.
        Bitmap bit = BitmapUtils.getInstance().scaleBitmap(images.get(index).getPath(), this);
        String name = "photo" + new Random(System.currentTimeMillis()).nextInt(1000);
        String savePath = "/diskcache_zhangshangsanmen" + "/img";
        final String appName = DZApp.getInstance().getPackageInfo().packageName;
        FileUtils.createDirectory(savePath);
        // The local file path joins the SD card path, the package name and the random name.
        final String finalPath = FileUtils.getSDCardPath() + "/" + appName + "/" + name + ".jpg";
        BitmapUtils.getInstance().resetBitmapQuality(bit, finalPath);
        OssUpload.getInstance().uploadFile(uploadBucket, filePath, finalPath, new OssUpload.Callback() {
            @Override
            public void onProcess(String objectKey, long currentSize, long totalSize) {
                Log.e("photo", "uploading file:" + index + "   " + currentSize / totalSize);
            }

            @Override
            public void onSuccess(String objectKey) {
                System.out.println();
                // Index 0 starts a new key string, so restarting the chain discards keys from an
                // earlier attempt.
                if (index == 0) {
                    submitImgStr = "/" + objectKey;
                } else {
                    submitImgStr += "|/" + objectKey;
                }
                // With 3 images the uploads run for index 0, 1 and 2. After index 2, perIndex is
                // 3, equal to the size, so the question is submitted. Otherwise the next image
                // starts on a fresh thread.
                final int perIndex = index + 1;
                if (perIndex == images.size()) {
                    Log.e("photo", "submit content");
                    UpdateDepParam param = new UpdateDepParam();
                    param.Title = Title;
                    param.DepContent = DepContent;
                    param.DepId = DepId;
                    param.FieldId = FieldId;
                    param.ClassId = ClassId;
                    param.ImageFile = submitImgStr;
                    param.UserName = UserName;
                    param.UserId = UserId;
                    param.UserPhone = UserPhone;
                    mPresenter.saveDepUpload(param);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            doUpload(perIndex);
                        }
                    }).start();
                }
            }

            @Override
            public void onFailed(String objectKey) {
                Log.e("photo", "upload file failed:" + index);
                verifyView.enableView();
                warmPhotoDialog.enableView();
            }
        });

    }

    /**
     * Builds "/year/month/day/" followed by year, month, day and a four-digit random number,
     * ending in ".jpg"; month and day are not zero-padded.
     */
    private String getDatePath() {
        String year, month, day;
        Calendar calendar = Calendar.getInstance();
        year = "" + calendar.get(Calendar.YEAR);
        month = "" + (calendar.get(Calendar.MONTH) + 1);
        day = "" + calendar.get(Calendar.DAY_OF_MONTH);
        // Math.random() is in [0, 1), so times 9 plus 1 gives [1, 10), and times 1000 truncated
        // gives 1000 to 9999.
        int r = (int) ((Math.random() * 9 + 1) * 1000);
        return "/" + year + "/" + month + "/" + day + "/" + year + month + day + r + ".jpg";
    }

    /**
     * Builds a fresh rounded rectangle with 8dp corners for each call; it backs both looks of the
     * next button.
     */
    private GradientDrawable getNextButtonDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(UiUtils.dp2px(this, 8));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

}
