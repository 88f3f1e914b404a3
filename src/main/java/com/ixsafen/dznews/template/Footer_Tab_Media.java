/*
 * Shows media modules as a two-column grid under a coloured title bar. The presenter is created in
 * the constructor, and the layout is built once inflation finishes. The presenter is started only
 * after the adapter is ready, and it calls back handleMediaData. Successful results are kept in
 * data for resolving item clicks and appended to the adapter.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.adapter.MediaAdapter;
import com.ixsafen.dznews.headutils.TypeFaceUtil;
import com.ixsafen.dznews.viewholder.SpacesItemDecoration;

import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.app.ModilarListResult;
import mobile.xinhuamm.presenter.media.MediaPresenter;
import mobile.xinhuamm.presenter.media.MediaWrapper;
import mobile.xinhuamm.uibase.control.titlebar.TitleBar;

public class Footer_Tab_Media extends RelativeLayout implements MediaWrapper.ViewModel {

    private Context mContext;
    private MediaWrapper.Presenter mPresenter;
    private TitleBar mTitleBar;
    private int homeColor;
    private GridLayoutManager gridLayoutManager;
    private RecyclerView mRecyclerView;
    private MediaAdapter mediaAdapter;
    /**
     * Latest successful result; item clicks index into its module list, so it must hold data
     * before a click is resolved.
     */
    private ModilarListResult data;

    /**
     * Only the XML-inflation constructor exists; the presenter is created here but started at the
     * end of init.
     */
    public Footer_Tab_Media(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        mPresenter= new MediaPresenter(mContext, this);
    }

    /**
     * onFinishInflate runs only after this view is inflated from XML, so setup happens only when
     * the view is declared in a layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {
        inflate(mContext, R.layout.activity_financialmedia, this);
        TypeFaceUtil.replaceFont(this,"fonts/方正静蕾简体.TTF");
        mTitleBar = (TitleBar)findViewById(R.id.home_title_bar);
        mTitleBar.setTitle("融媒体");

        // Uses the cached AppColor when it is non-empty, else the app_color resource;
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        String appColor= DataManager.getInstance(getContext()).getGlobalCache().AppColor;
        if (TextUtils.isEmpty(appColor)){
            homeColor=ContextCompat.getColor(mContext, R.color.app_color);
        }else {
            homeColor= Color.parseColor(appColor);
        }
        mTitleBar.setTitleBackgroundRes(homeColor);

        mRecyclerView=(RecyclerView)findViewById(R.id.financial_media_recyclerview);
        gridLayoutManager=new GridLayoutManager(mContext,2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(2,7));

        mediaAdapter=new MediaAdapter(mContext,data);
        mRecyclerView.setAdapter(mediaAdapter);
        mediaAdapter.setOnItemClickListener(new MediaAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View view, int position) {
                // position indexes data.Data.Modilars of the latest stored result, and that item
                // is passed on for the shared click handling.
                CarouselNews carouselNews=data.Data.Modilars.get(position);
                UITemplateMatcher.getInstance().handleItemOnclick(mContext, carouselNews);

            }
        });
        // Started last so that callbacks find the adapter already attached.
        mPresenter.start();
    }

    @Override
    public void setPresenter(MediaWrapper.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }

    @Override
    public void handleWeiXinData(ModilarListResult ret) {

    }

    /**
     * Null or unsuccessful results are ignored, leaving the current items; otherwise the result is
     * stored for click lookup and added to the adapter.
     */
    @Override
    public void handleMediaData(ModilarListResult ret) {
        if(ret==null||!ret.isSuccessful()){
            return;
        }
        data=ret;
        mediaAdapter.addData(ret);
    }
}
