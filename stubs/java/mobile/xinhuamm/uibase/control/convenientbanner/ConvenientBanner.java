// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.convenientbanner;

import android.content.*;
import android.support.v4.view.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.uibase.control.convenientbanner.holder.*;

public class ConvenientBanner<T> extends RelativeLayout {
    private ViewPager mPager;
    private LinearLayout mIndicator;
    private int[] mIndicatorRes;
    private List<T> mData;
    private long mInterval;

    private Runnable mTurning = new Runnable() {
        @Override
        public void run() {
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mData.size());
            postDelayed(this, mInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicator, params);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner<T> setPages(final CBViewHolderCreator<? extends Holder<T>> creator, List<T> data) {
        mData = data;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Holder<T> holder = creator.createHolder();
                View view = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mData.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner<T> setPageIndicator(int[] indicatorRes, float spacing) {
        mIndicatorRes = indicatorRes;
        mIndicator.removeAllViews();
        int padding = UiUtils.dp2px(getContext(), spacing);
        for (int i = 0; i < mData.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(padding, padding, padding, padding);
            mIndicator.addView(dot);
        }
        showIndicator(mPager.getCurrentItem());
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            ((ImageView) mIndicator.getChildAt(i)).setImageResource(mIndicatorRes[i == position ? 1 : 0]);
        }
    }

    public void notifyDataSetChanged() {
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) mIndicator.getLayoutParams()).addRule(CENTER_HORIZONTAL);
        mIndicator.requestLayout();
    }

    public void startTurning(long interval) {
        mInterval = interval;
        removeCallbacks(mTurning);
        postDelayed(mTurning, interval);
    }

    public void stopTurning() {
        removeCallbacks(mTurning);
    }

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }
}
