/*
 * Shows a tab listing departments, with a floating quiz button. WenZhengPresenter is created in
 * the constructor and started at the end of init; it supplies the department list through
 * handleDepList and the login state through handleLoginUserDataResult. Tapping a department opens
 * WenZhengSecondActivity with its sub-departments. The quiz button opens QuizActivity when logged
 * in and LoginActivity otherwise, and item and button taps share one 500 ms click throttle.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.xinhuamm.xinhuasdk.widget.refresh_recyclerview.DividerItemDecoration;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.activity.LoginActivity;
import com.ixsafen.dznews.activity.QuizActivity;
import com.ixsafen.dznews.activity.WenZhengSecondActivity;
import com.ixsafen.dznews.adapter.WenZhengAdapter;
import com.ixsafen.dznews.headutils.TypeFaceUtil;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.common.util.AppColorUtils;
import mobile.xinhuamm.common.util.ToastUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.ui.DepResult;
import mobile.xinhuamm.model.ui.DepResultList;
import mobile.xinhuamm.model.ui.SubDepResultList;
import mobile.xinhuamm.model.user.LoginUserDataResult;
import mobile.xinhuamm.presenter.wenzheng.WenZhengPresenter;
import mobile.xinhuamm.presenter.wenzheng.WenZhengWrapper;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.RefreshRecyclerViewAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_WenZheng extends RelativeLayout implements WenZhengWrapper.ViewModel {

    private Context mContext;
    private WenZhengWrapper.Presenter mPresenter;
    private TitleBar mTitleBar;
    private RefreshRecyclerView mRecyclerView;
    private ImageView ivNoData;
    private int homeColor;
    private WenZhengAdapter wenZhengAdapter;
    private ImageView quiz;
    /**
     * Time of the last accepted tap, shared by list items and the quiz button. A tap counts only
     * if more than 500 ms have passed since then, so an item tap at 1000 ms blocks a quiz tap at
     * 1300 ms.
     */
    private long lastClick = 0;
    /**
     * Rows the click handler indexes by position; handleDepList reassigns it to each non-empty
     * response, so positions match the data handed to the adapter.
     */
    private List<DepResult> list = new ArrayList<>();
    /**
     * Starts false, so a quiz tap opens LoginActivity until a successful login result arrives.
     */
    private boolean isLogin = false;

    /**
     * The presenter is made here but is not started until init has bound the views.
     */
    public Footer_Tab_WenZheng(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mPresenter = new WenZhengPresenter(mContext, this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void init() {
        inflate(mContext, R.layout.activity_wenzheng, this);
        TypeFaceUtil.replaceFont(this, "fonts/方正静蕾简体.TTF");
        mTitleBar = (TitleBar) findViewById(R.id.home_title_bar);
        mTitleBar.setTitle("问政");
        String app_color = DataManager.getInstance(getContext()).getGlobalCache().AppColor;
        if (TextUtils.isEmpty(app_color))
            homeColor = ContextCompat.getColor(mContext, R.color.app_color);
        else {
            homeColor = Color.parseColor(app_color);
        }
        mTitleBar.setTitleBackgroundRes(homeColor);
        ivNoData = (ImageView) findViewById(R.id.ivNoData);

        mRecyclerView = (RefreshRecyclerView) findViewById(R.id.wenzheng_recyclerview);
        wenZhengAdapter = new WenZhengAdapter(mContext, list);
        mRecyclerView.setAdapter(wenZhengAdapter);
        // Attaches the adapter, a vertical layout manager, a divider in the listitem_line color
        // and the item click handler to mRecyclerView.
        RecyclerViewManager.with(wenZhengAdapter, new LinearLayoutManager(mContext))
                .setMode(RecyclerMode.TOP)
                .addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL, mContext.getResources().getColor(R.color.listitem_line), 2))
                .setOnItemClickListener(new RefreshRecyclerViewAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

                        if (System.currentTimeMillis() - lastClick > 500) {
                            lastClick = System.currentTimeMillis();
                            DepResult depResult = list.get(position);

                            // Sub-departments are wrapped in one SubDepResultList so they travel
                            // as a single extra, and putExtra needs that type to be Serializable
                            // or Parcelable.
                            SubDepResultList subData = new SubDepResultList();
                            subData.Data = depResult.SubDepData;

                            Intent intent = new Intent(mContext, WenZhengSecondActivity.class);
                            intent.putExtra("title", depResult.Title);
                            intent.putExtra("depID", depResult.Id);
                            intent.putExtra("subData", subData);
                            mContext.startActivity(intent);
                        }

                    }
                }).into(mRecyclerView, mContext);


        mRecyclerView.setOnBothRefreshListener(new OnBothRefreshListener() {

            @Override
            public void onPullDown() {
                // A pull-down refetches the whole department list, and the answer comes back
                // through handleDepList.
                mPresenter.GetDepList();
            }

            @Override
            public void onLoadMore() {

            }

        });

        quiz = (ImageView) findViewById(R.id.wenzheng_quiz);
        ImageView circle = (ImageView) findViewById(R.id.wenzheng_circle);
        // Tints the quiz icon with the app color and the circle behind it white at 0x99 alpha,
        // about 60% opaque.
        AppColorUtils.setVectorColor(quiz, homeColor);
        AppColorUtils.setVectorColor(circle, Color.parseColor("#99ffffff"));

        quiz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (System.currentTimeMillis() - lastClick > 500) {
                    lastClick = System.currentTimeMillis();
                    if (isLogin){
                        Intent intent = new Intent(mContext, QuizActivity.class);
                        mContext.startActivity(intent);
                    }else {
                        Intent intent = new Intent();
                        intent.setClass(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }

                }
            }
        });

        // Started only after every view and listener is bound; the login check is requested at
        // once so that isLogin can be set.
        mPresenter.start();
        mPresenter.getLoginUserData();

    }

    @Override
    public void setPresenter(WenZhengWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }


    @Override
    public void handleDepList(DepResultList depResultList) {
        // Null, unsuccessful and empty results all clear the adapter and show the no-data image,
        // and an unsuccessful one also toasts its Message. A non-empty list hides the image and
        // goes to the adapter through addList(true, ...).
        if (depResultList != null) {
            if (depResultList.isSuccessful()) {
                if (depResultList.Data == null || depResultList.Data.isEmpty()) {
                    wenZhengAdapter.clear();
                    ivNoData.setVisibility(View.VISIBLE);
                } else {
                    if (ivNoData.getVisibility() == View.VISIBLE) {
                        ivNoData.setVisibility(View.GONE);
                    }
                    list = depResultList.Data;
                    wenZhengAdapter.addList(true, depResultList.Data);
                }
            } else {
                wenZhengAdapter.clear();
                ivNoData.setVisibility(View.VISIBLE);
                ToastUtils.showShort(mContext, depResultList.Message);
            }
        } else {
            wenZhengAdapter.clear();
            ivNoData.setVisibility(View.VISIBLE);
        }
        // Runs on every path, so the pull-down finishes even when no data came back.
        mRecyclerView.onRefreshCompleted();
    }


    @Override
    public void handleLoginUserDataResult(LoginUserDataResult response) {
        // Counts as logged in only when the call succeeded and carried user data; response itself
        // must be non-null.
        isLogin = response.isSuccessful()&&response.Data != null;
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 10002 triggers a login recheck; any other code leaves isLogin as it is.
        if (resultCode == 10002) {
            mPresenter.getLoginUserData();
        }
    }

    @Override
    public void OnResume() {
        // Rechecks login on each resume, so a login made in another screen changes where the next
        // quiz tap goes.
        mPresenter.getLoginUserData();
        Log.i("Footer_Tab_Center","OnResume");
    }

}
