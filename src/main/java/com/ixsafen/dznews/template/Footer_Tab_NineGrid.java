/*
 * Builds a home tab view with a carousel banner over a three-column grid of navigation shortcuts,
 * plus title-bar buttons for search, user and local pages that the global cache places on the left
 * or the right. After inflation, init binds the views and creates a NavigationNineGridPresenter.
 * That presenter's callbacks, handleListData and handleNavigatorResult, fill the banner and the
 * grid. start sets the title and requests page 1 of list data, and a pull-down requests it again
 * and also refreshes the navigation items. Grid taps open either the navigation editor or a detail
 * activity for the tapped item.
 */
package com.ixsafen.dznews.template;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixsafen.dznews.R;
import com.ixsafen.dznews.UITemplateMatcher;
import com.ixsafen.dznews.activity.AreaCenterActivity;
import com.ixsafen.dznews.activity.NavEditorActivity;
import com.ixsafen.dznews.activity.NavigatorViewToActivity;
import com.ixsafen.dznews.adapter.NineGridMenuAdapter;
import com.ixsafen.dznews.headutils.TypeFaceUtil;
import com.ixsafen.dznews.view.RefreshContainer;
import com.ixsafen.dznews.viewholder.CantScrollGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import mobile.xinhuamm.common.util.UiUtils;
import mobile.xinhuamm.datamanager.DataManager;
import mobile.xinhuamm.datamanager.GlobalCache;
import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.model.news.HomePageResult;
import mobile.xinhuamm.model.wrapper.NavigationItemWrapper;
import mobile.xinhuamm.presenter.ui.navigation.NavigationNineGridPresenter;
import mobile.xinhuamm.presenter.ui.navigation.NavigationNineGridWrapper;
import mobile.xinhuamm.uibase.control.CusConvenientBanner;
import mobile.xinhuamm.uibase.control.convenientbanner.ConvenientBanner;
import mobile.xinhuamm.uibase.control.convenientbanner.holder.CBViewHolderCreator;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.OnPullDownListener;
import mobile.xinhuamm.uibase.control.titlebar.ImgBtnWithTxt;

public class Footer_Tab_NineGrid extends RelativeLayout implements NavigationNineGridWrapper.ViewModel {

    private View loading;

    private Context mContext;
    private NavigationNineGridWrapper.Presenter mPresenter;
    /**
     * Last showFocus flag received in handleListData.
     */
    private boolean mShowFocus;
    private RecyclerView mMenu;
    private CantScrollGridLayoutManager mGridLayoutManager;
    private TextView titleTxt;
    private ImgBtnWithTxt rightSearch;
    private ImgBtnWithTxt rightLocal;
    private ImgBtnWithTxt rightMine;
    private ImgBtnWithTxt leftLocal;
    private ImgBtnWithTxt leftSearch;
    private ImgBtnWithTxt leftMine;
    private RefreshContainer content;
    private CarouselNews carouselNews;
    /**
     * Id passed as the first argument of every list request; start resets it to 0 and the
     * pull-down reuses whatever value it holds.
     */
    private long mid;
    private List<CarouselNews> focusData;
    private NineGridMenuAdapter mMenuAdapter;
    /**
     * Items behind the grid, starting as an empty list rather than null; handleNavigatorResult
     * replaces the whole list, and the grid click handler reads this field at click time.
     */
    private List<NavigationItemWrapper> mSubNavigationItemList = new ArrayList<>();
    private CusConvenientBanner mBanner;

    /**
     * Only stores the context; views and the presenter are created in init once inflation
     * finishes, so no view field is bound before onFinishInflate.
     */
    public Footer_Tab_NineGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // init inflates template_ninegrid into this view here rather than in the constructor.
        init();
    }


    private void init() {
        inflate(mContext, R.layout.template_ninegrid, this);
        TypeFaceUtil.replaceFont(this, "fonts/方正静蕾简体.TTF");
        loading = findViewById(R.id.loading);
        content = (RefreshContainer) findViewById(R.id.nineGrid_mContent);
        content.setEnabled(false);
        // A pull-down reloads page 1 for the current mid with showFocus and refresh both true, so
        // the banner is rebuilt, then asks for fresh navigation items for the AppId held in the
        // global cache; both answers arrive through the ViewModel callbacks below.
        content.setOnPullDownListener(new OnPullDownListener() {
            @Override
            public void onPullDown() {
                mPresenter.getListData(mid, 1, true, true);
                long app_id = DataManager.getInstance(mContext).getGlobalCache().AppId;
                mPresenter.freshNavigationData(app_id);
            }
        });

        titleTxt = (TextView) findViewById(R.id.title_text);

        leftLocal = (ImgBtnWithTxt) findViewById(R.id.title_left_local);
        leftMine = (ImgBtnWithTxt) findViewById(R.id.title_left_mine);
        leftSearch = (ImgBtnWithTxt) findViewById(R.id.title_left_search);
        rightLocal = (ImgBtnWithTxt) findViewById(R.id.title_right_local);
        rightMine = (ImgBtnWithTxt) findViewById(R.id.title_right_mine);
        rightSearch = (ImgBtnWithTxt) findViewById(R.id.title_right_search);

        final GlobalCache cache = DataManager.getInstance(getContext()).getGlobalCache();

        // Each of IsLocal, IsSearch and IsUser picks a slot: 1 sets the icon on the left button, 2
        // on the right, and any other value gives neither an icon, though both buttons still get
        // click listeners below.
        if (cache.IsLocal == 1) {
            leftLocal.setOnlyImage(R.mipmap.local_icon);
        } else if (cache.IsLocal == 2) {
            rightLocal.setOnlyImage(R.mipmap.local_icon);
        }
        if (cache.IsSearch == 1) {
            leftSearch.setOnlyImage(R.mipmap.home_search_icon);
        } else if (cache.IsSearch == 2) {
            rightSearch.setOnlyImage(R.mipmap.home_search_icon);
        }
        if (cache.IsUser == 1) {
            leftMine.setOnlyImage(R.mipmap.home_mine_icon);
        } else if (cache.IsUser == 2) {
            rightMine.setOnlyImage(R.mipmap.home_mine_icon);
        }

        // Left and right buttons of each pair run the same action, so the shown slot behaves the
        // same either way; the listeners read the template fields from the final cache reference
        // when clicked.
        rightSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleSearchClick(getContext(), cache.TemplateSearch);
            }
        });
        leftSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleSearchClick(getContext(), cache.TemplateSearch);
            }
        });
        leftMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleMineClick(getContext(), cache.TemplateUser);
            }
        });
        rightMine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleMineClick(getContext(), cache.TemplateUser);
            }
        });
        leftLocal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleLocalClick(getContext(), cache.TemplateLocal);
            }
        });
        rightLocal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                UITemplateMatcher.getInstance().handleLocalClick(getContext(), cache.TemplateLocal);
            }
        });
        if("mobile.xinhuamm.model".equals("1")){
            findViewById(R.id.title_bar_container).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), AreaCenterActivity.class);
                    getContext().startActivity(intent);
                }
            });
        }

        // A null or empty AppColor keeps the layout's own background; otherwise Color.parseColor
        // must accept the string (such as #RRGGBB) or it throws IllegalArgumentException during
        // init.
        String app_color = DataManager.getInstance(getContext()).getGlobalCache().AppColor;
        if (!TextUtils.isEmpty(app_color)) {
            int home_color = Color.parseColor(app_color);
            findViewById(R.id.title_bar_container).setBackgroundColor(home_color);
        }


        mBanner = (CusConvenientBanner) findViewById(R.id.nineGrid_mBanner);
        // The banner box is the UiUtils.getWidth value wide and half that tall, a 2:1 shape; e.g.
        // 1080 wide gives 540 tall. requestLayout makes the changed params take effect.
        mBanner.getLayoutParams().width = (int) UiUtils.getWidth(mContext);
        mBanner.getLayoutParams().height = (int) (UiUtils.getWidth(mContext) / 2);
        mBanner.requestLayout();
        mMenu = (RecyclerView) findViewById(R.id.nineGrid_mMenu);
        // Three columns, with scrolling turned off on the layout manager itself.
        mGridLayoutManager = new CantScrollGridLayoutManager(mContext, 3);
        mGridLayoutManager.setScrollEnabled(false);
        mMenu.setLayoutManager(mGridLayoutManager);
        // The presenter is created after every view is bound, so its callbacks that touch mBanner,
        // mMenu, loading and content find them set.
        mPresenter = new NavigationNineGridPresenter(mContext, this);
        mPresenter.start();
    }

    /**
     * Stores the footer item and resets mid to 0 before requesting page 1 with refresh true, so
     * the banner is rebuilt from the response. Must be called after inflation, since titleTxt is
     * bound in init.
     */
    public void start(CarouselNews footer, String titleName, boolean showFocus) {
        titleTxt.setText(titleName);
        carouselNews = footer;
        mid = 0;
        if (mPresenter != null) {
            mPresenter.getListData(mid, 1, showFocus, true);
        }

    }

    @Override
    public void setPresenter(NavigationNineGridWrapper.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showErrorTips(String errorMessage) {

    }


    @Override
    public void handleNavigatorResult(List<NavigationItemWrapper> responseData) {
        // A null result keeps the current grid. An empty list replaces mSubNavigationItemList but
        // leaves the previous adapter in place, and only a non-empty list gets a new adapter.
        if (responseData != null) {
            mSubNavigationItemList = responseData;
            if (!mSubNavigationItemList.isEmpty()) {
                mMenuAdapter = new NineGridMenuAdapter(mContext, mSubNavigationItemList);
                mMenuAdapter.setOnItemClickListener(new NineGridMenuAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Positions 0 to size-1 open the matching item's CarouselNews; a position
                        // equal to size, one past the last item (e.g. 9 with nine items), opens
                        // the navigation editor instead.
                        if (position == mSubNavigationItemList.size())
                            gotoNavigationEditor(mContext, 0);
                        else {
                            skipToActivity(mSubNavigationItemList.get(position).getData());
                        }
                    }
                });
                mMenu.setAdapter(mMenuAdapter);
            }

        }
    }

    /**
     * Starts NavEditorActivity from the given context, not this view's, with openId and a fixed
     * mode of 2 as extras.
     */
    public void gotoNavigationEditor(Context context, int openId) {
        Intent intent = new Intent(context, NavEditorActivity.class);
        intent.putExtra("openId", openId);
        intent.putExtra("mode", 2);
        context.startActivity(intent);
    }


    /**
     * Sends the item as a Serializable extra under the key "carouse", which
     * NavigatorViewToActivity has to read back with the same key.
     */
    private void skipToActivity(CarouselNews carouse) {
        Intent intent = new Intent(getContext(), NavigatorViewToActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("carouse", carouse);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void handleSubscribeNavigation(int position) {
        // The position is ignored, and the whole grid is redrawn.
        if (mMenuAdapter != null) {
            mMenuAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void handleTitleBar(String title) {
        titleTxt.setText(title);
    }


    @Override
    public void handleListData(HomePageResult data, boolean status, boolean showFocus, boolean refresh) {
        // The banner is rebuilt only when refresh is true and data.Data is present, while a null
        // result or null Data hides it. onRefreshCompleted runs on every path, so the pull-down
        // finishes on failure as well.
        if (data != null && data.Data != null) {
            mShowFocus = showFocus;
            if (refresh) {
                handleFocusData(data.Data.Focus, mShowFocus);
            }
        } else {
            mBanner.setVisibility(GONE);
        }
        content.onRefreshCompleted();
    }

    @Override
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnResume() {
        // Redraws the grid each time the host resumes, and does nothing until a first non-empty
        // navigation result has created the adapter.
        if (mMenuAdapter != null)
            mMenuAdapter.notifyDataSetChanged();
    }

    public void setActivityLifeCycle(Observable observable) {
        // Casts mPresenter, so this throws ClassCastException if setPresenter has installed a
        // different implementation.
        NavigationNineGridPresenter presenter = (NavigationNineGridPresenter) mPresenter;
        presenter.setActivityLifeCyclePublic(observable);
    }


    private void handleFocusData(List<CarouselNews> focus, boolean mShowFocus) {
        // Hides the loading view whatever the input, so it goes away even when there is nothing to
        // show.
        loading.setVisibility(GONE);
        if (focus != null) {
            // A null or empty focus list hides the banner. A non-empty one stops auto-turning,
            // swaps in the new pages and indicator, then restarts turning every 5000 ms over the
            // new pages.
            if (focus.size() == 0) {
                mBanner.setVisibility(View.GONE);
            } else {
                mBanner.setVisibility(VISIBLE);
                mBanner.stopTurning();
                mBanner.setPages(new CBViewHolderCreator<NineGridHolderView>() {
                    @Override
                    public NineGridHolderView createHolder() {
                        return new NineGridHolderView(2f);
                    }
                }, focus)
                        .setPageIndicator(new int[]{R.mipmap.ic_page_indicator, R.mipmap.ic_page_indicator_focused}, 1.5f);
                mBanner.notifyDataSetChanged();
                mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
                mBanner.startTurning(5000);
            }
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

}
