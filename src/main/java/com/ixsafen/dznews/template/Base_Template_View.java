/*
 * Provides the shared frame for template list screens: a refreshable news list, short-lived source
 * tips at the top and bottom, and a floating advert plus a popup advert. Construction inflates the
 * subclass layout and builds the list adapter. It also forwards the refresh gestures to the
 * abstract pullDown and loadMore. Subclasses then call praiseNews, hateNews and readNews to patch
 * items in mNewsList and redraw, and showAdverts with the fetched advert settings. Advert state
 * lives in a preferences file, keyed by mid followed by today's date, and the popup is skipped
 * once that key is set.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsafen.dznews.R;
import com.ixsafen.dznews.activity.AdviertActivity;
import com.ixsafen.dznews.activity.WapActivity;
import com.ixsafen.dznews.adapter.NewsListAdapter;
import com.ixsafen.dznews.headutils.TypeFaceUtil;
import com.ixsafen.dznews.model.news.BaseNewsNode;
import com.ixsafen.dznews.view.DragView;
import com.ixsafen.dznews.view.VideoPlayerView;

import java.util.ArrayList;
import java.util.List;

import mobile.xinhuamm.common.util.DateUtils;
import mobile.xinhuamm.common.util.SharedPreferencesUtils;
import mobile.xinhuamm.model.news.AdvertBoxParam;
import mobile.xinhuamm.model.news.SuspendParam;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.DividerLineDecoration;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerMode;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RecyclerViewManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerAdapterManager;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.RefreshRecyclerView;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.BaseRecyclerAdapter;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnBothRefreshListener;

/**
 * <p>模板页面公共部分</p>
 * 包含刷新列表  悬浮广告
 */

public abstract class Base_Template_View extends FrameLayout {
    protected Context mContext;
    private DragView dragImageView;
    protected TextView tvFromTips;
    protected SimpleDraweeView ivFromTips;
    /**
     * Backing list handed to the adapter from getItemAdapter; the praise, hate and read helpers
     * change its nodes in place and then notify the adapter.
     */
    protected List<BaseNewsNode> mNewsList=new ArrayList<>();
    protected RefreshRecyclerView mList;
    protected RefreshRecyclerAdapterManager mAdapterMgr;
    protected BaseRecyclerAdapter mAdapter;
    protected DividerLineDecoration lineDecoration;
    protected LinearLayoutManager mLayoutManager=new LinearLayoutManager(mContext);
    protected FrameLayout videoFullContainer;
    private SharedPreferencesUtils sharedPre;
    protected long mid;//当前元素ID 弹出广告区分
    protected int firstVisibleItem;
    protected int lastVisibleItem;
    private int lastY;
    private int lastX;
    /**
     * Re-read from preferences before each advert decision; true once the popup has opened or the
     * floating advert was clicked for the current mid today.
     */
    private boolean haveAdvShow=false;

    protected abstract RecyclerMode getRecycleMode();

    protected abstract void pullDown();

    protected abstract void loadMore();

    protected abstract int getLayoutId();

    /**
     * Hides a tip after its delay. Message 0 fades out the bottom text tip and message 1 fades out
     * the top image tip. Each is set to GONE when the alpha animation ends, so it stops taking
     * layout space.
     */
    protected Handler handle = new Handler(){
        public void dispatchMessage(Message msg) {
            if(msg.what == 0){
                Animation updateTitleBarAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.alpha_title_tran);
                updateTitleBarAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        tvFromTips.clearAnimation();
                        tvFromTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                tvFromTips.startAnimation(updateTitleBarAnimation);
            }else if(msg.what==1){
                Animation updateTitleBarAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.alpha_title_tran);
                updateTitleBarAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        ivFromTips.clearAnimation();
                        ivFromTips.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                ivFromTips.startAnimation(updateTitleBarAnimation);
            }
        };
    };

    public Base_Template_View(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Default adapter over mNewsList. Subclasses override it to use another item adapter. It is
     * called once during construction.
     */
    protected BaseRecyclerAdapter getItemAdapter(){
        return new NewsListAdapter(mContext, mNewsList);
    }

    public Base_Template_View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView();
    }
    public Base_Template_View(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        initView();
    }

    /**
     * Runs from the constructors, so getLayoutId, getItemAdapter and getRecycleMode are called
     * before any subclass field initializers have run and must not depend on subclass fields.
     */
    private void initView(){
        inflate(mContext, getLayoutId(), this);
        TypeFaceUtil.replaceFont(this,"fonts/方正静蕾简体.TTF");
        sharedPre=new SharedPreferencesUtils(mContext, "template_adv_log");
        mAdapter=getItemAdapter();



        tvFromTips = (TextView) this.findViewById(R.id.tvFromTips);
        ivFromTips= (SimpleDraweeView) this.findViewById(R.id.ivFromTips);
        // ivFromTips may be absent from a subclass layout, hence the null check; an aspect ratio
        // of 6 makes the image six times as wide as it is tall.
        if(ivFromTips!=null) ivFromTips.setAspectRatio(6);

        // The layout must contain this list, since its inner RecyclerView gets the detach listener
        // straight away.
        mList = (RefreshRecyclerView) findViewById(R.id.template_news_home_rat_list);

        dragImageView=(DragView)findViewById(R.id.template_list_dragImgbtn);

        mList.real().addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Releasing the player when its row scrolls off or is recycled stops playback of
            // videos that are no longer on screen.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoPlayerView videoPlayerView =(VideoPlayerView)view.findViewById(R.id.t_listitem_videonews_rat_player);
                if(videoPlayerView!=null){
                    videoPlayerView.release();
                }
            }
        });
        lineDecoration = new DividerLineDecoration(mContext, LinearLayoutManager.VERTICAL, mContext.getResources().getColor(R.color.listitem_line));
        // Combines the adapter, the layout manager, the refresh mode chosen by the subclass and a
        // vertical divider drawn in the listitem_line colour.
        mAdapterMgr= RecyclerViewManager.with(mAdapter, mLayoutManager).setMode(getRecycleMode()).addItemDecoration(lineDecoration);
        mAdapterMgr.setOnBothRefreshListener(new OnBothRefreshListener() {
            @Override
            public void onPullDown() {
                pullDown();
            }

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    /**
     * Loads the image with animated images autoplaying, slides it in from the top and queues
     * message 1, so handle fades it out after 2000 ms.
     */
    protected void showTopFromTips(String imgUrl){
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUrl)
                .setAutoPlayAnimations(true)
                .build();
        ivFromTips.setController(controller);
        Animation anim_top_in = AnimationUtils.loadAnimation(getContext(), R.anim.anim_top_in);
        ivFromTips.startAnimation(anim_top_in);
        ivFromTips.setVisibility(View.VISIBLE);
        handle.sendEmptyMessageDelayed(1, 2000);
    }

    /**
     * Shows the text at once and queues message 0, so handle fades it out after 2000 ms.
     */
    protected void showBottomFromTips(String txt){
        tvFromTips.setVisibility(View.VISIBLE);
        tvFromTips.setText(txt);
        handle.sendEmptyMessageDelayed(0, 2000);
    }

    /**
     * Adds one like when doOrNot is true, or removes one otherwise, on every node whose data Id
     * matches, then redraws the whole list. For example, Likes 5 with doOrNot false becomes 4;
     * with no match only the redraw happens.
     */
    protected void praiseNews(long id, boolean doOrNot){
        for(BaseNewsNode node:mNewsList){
            if(node.data.Id==id){
                if (doOrNot) {
                    node.data.Likes=node.data.Likes+1;
                }else {
                    node.data.Likes=node.data.Likes-1;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same walk as praiseNews, but it adjusts Hates by one for every matching node.
     */
    protected void hateNews(long id, boolean doOrNot){
        for(BaseNewsNode node:mNewsList){
            if(node.data.Id==id){
                if (doOrNot) {
                    node.data.Hates=node.data.Hates+1;
                }else {
                    node.data.Hates=node.data.Hates-1;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Marks only the first node with the matching Id as read and stops; the success flag is not
     * consulted.
     */
    protected void readNews(long id, boolean success){
        for(BaseNewsNode node:mNewsList){
            if(node.data.Id==id){
                node.data.haveRead=true;
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    // 公共悬浮广告以及弹出广告展示
    protected void showAdverts(final AdvertBoxParam params) {
        // The key joins mid with today's date string, so the flag differs per mid and starts over
        // each day.
        haveAdvShow=sharedPre.getBoolean(mid+DateUtils.getDateTady(), false);
        // The floating advert is hidden when there are no params, no suspend box, or a box id that
        // is not positive.
        if (params==null||params.SuspendBox==null||params.SuspendBox.Id<=0) {
            dragImageView.setVisibility(View.GONE);
        }else{
            //悬浮广告
            String drawId=sharedPre.get(params.SuspendBox.Id+"");
            if (!TextUtils.isEmpty(drawId)) {
                dragImageView.setVisibility(View.GONE);
            }else {
                if (dragImageView!=null) {
                    // The box id is handed to the drag view only when IsClose is 1; otherwise an
                    // empty id is set.
                    if(params.SuspendBox.IsClose==1){
                        dragImageView.setDrawId(params.SuspendBox.Id+"");
                    }else{
                        dragImageView.setDrawId("");
                    }
                    dragImageView.setVisibility(View.VISIBLE);
                    dragImageView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sets the same per-mid daily flag that openAdvView checks, so
                            // following the floating advert also suppresses today's popup for this
                            // mid.
                            sharedPre.addBoolean(mid+DateUtils.getDateTady(), true);
                            sharedPre.add(DateUtils.getDateTady(),DateUtils.getDateTady());
                            Intent intent = new Intent(mContext, WapActivity.class);
                            intent.putExtra("url", params.SuspendBox.LinkUrl);
                            intent.putExtra("title", params.SuspendBox.Title);
                            intent.putExtra("isShare", 1L);
                            intent.putExtra("isShowBar", true);
                            mContext.startActivity(intent);
                        }
                    });
                    if (!TextUtils.isEmpty(params.SuspendBox.ImgUrl)) {
                        dragImageView.setImageURI(params.SuspendBox.ImgUrl);
                    }
                }
            }
        }
        // Popup handling is independent of the floating box. The box is kept, and it opens now
        // only if showAdvView already asked for it; otherwise a later showAdvView opens it.
        if (params!=null&&params.PopupBox!=null&&params.PopupBox.Id>0) {
            popuBox=params.PopupBox;
            if(isShowAdvView){
                isShowAdvView=false;
                openAdvView();
            }
        }
    }

    private boolean isShowAdvView=false;

    /**
     * Either call order works: if advert data has already arrived the popup opens now, else the
     * flag lets showAdverts open it when the data comes.
     */
    public void showAdvView() {
        isShowAdvView=true;
        if(popuBox!=null){
            openAdvView();
        }
    }

    /**
     * Re-reads the daily flag, so an earlier popup or a floating-advert click for this mid today
     * prevents another. When opening, the flag and the date entry are written before the activity
     * starts.
     */
    private void openAdvView() {
        haveAdvShow=sharedPre.getBoolean(mid+DateUtils.getDateTady(), false);
        if (popuBox==null||haveAdvShow) {
        }else{
            sharedPre.addBoolean(mid+DateUtils.getDateTady(), true);
            sharedPre.add(DateUtils.getDateTady(),DateUtils.getDateTady());
            Intent intent_adv=new Intent(mContext,AdviertActivity.class);
            intent_adv.putExtra("imgurl",popuBox.ImgUrl);
            intent_adv.putExtra("linkurl",popuBox.LinkUrl);
            intent_adv.putExtra("title",popuBox.Title);
            intent_adv.putExtra("remark",popuBox.Remark);
            intent_adv.putExtra("IsShare",popuBox.IsShare);
            mContext.startActivity(intent_adv);
        }
    }

    /**
     * Last popup box seen by showAdverts; null until one with a positive Id arrives.
     */
    private SuspendParam popuBox=null;
}
