/*
 * Shows a service tab: a title bar tinted with the app color and a vertical container that gets
 * one ServiceItemView per module returned by ServicePresenter. The presenter is created in the
 * constructor, but start is called only at the end of init, after the container is bound, so
 * handleServiceData has a parent to add views to.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.headutils.TypeFaceUtil;
import com.ixsafen.dznews.view.ServiceItemView;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.model.ui.ServiceResult;
import mobile.xinhuamm.presenter.service.ServicePresenter;
import mobile.xinhuamm.presenter.service.ServiceWrapper;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_Service extends RelativeLayout implements ServiceWrapper.ViewModel {

    private Context mContext;
    private ServiceWrapper.Presenter mPresenter;
    private int homeColor;
    private TitleBar mTitleBar;
    private LinearLayout linearLayout;
    private List<ServiceResult> list = new ArrayList<>();

    public Footer_Tab_Service(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPresenter = new ServicePresenter(mContext, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        inflate(mContext, R.layout.activity_service, this);
        TypeFaceUtil.replaceFont(this, "fonts/方正静蕾简体.TTF");
        mTitleBar = (TitleBar) findViewById(R.id.home_title_bar);
        mTitleBar.setTitle("服务");
        String app_color = DataManager.getInstance(getContext()).getGlobalCache().AppColor;
        // Falls back to the app_color resource when the cached AppColor is null or empty; a
        // non-empty value must parse with Color.parseColor or init throws.
        if (TextUtils.isEmpty(app_color))
            homeColor = ContextCompat.getColor(mContext, R.color.app_color);
        else {
            homeColor = Color.parseColor(app_color);
        }
        mTitleBar.setTitleBackgroundRes(homeColor);

        linearLayout = (LinearLayout) findViewById(R.id.service_content);

        mPresenter.start();
    }

    /**
     * Needs init to have run, since mTitleBar is bound there.
     */
    public void setTitleName(String titleName){
        mTitleBar.setTitle(titleName);
    }
    @Override
    public void setPresenter(ServiceWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }


    @Override
    public void handleServiceData(ModilarListResult ret) {
        if (ret.isSuccessful()) {
            for (CarouselNews bean : ret.Data.Modilars) {
                ServiceItemView serviceItemView = new ServiceItemView(mContext, bean);
                linearLayout.addView(serviceItemView);
            }
        }
    }

}
