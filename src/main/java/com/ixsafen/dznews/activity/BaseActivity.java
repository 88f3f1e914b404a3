/*
 * Base for the app's screens. It reads the app colour from the global cache on creation, closes
 * the screen on a rightward swipe that starts at the left edge, and builds a vertical layout whose
 * first child is a coloured title bar that subclasses then fill. setTitleContentView has to run
 * after this onCreate, because it parses appColor.
 */
package com.ixsafen.dznews.activity;

import android.graphics.*;
import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.uibase.control.titlebar.*;

public class BaseActivity extends FragmentActivity {
    /**
     * Colour string from the global cache; Color.parseColor in setTitleContentView throws on a
     * value it cannot parse.
     */
    protected String appColor;
    private boolean mSwipeBackEnable = true;
    /**
     * X of the last ACTION_DOWN, compared on ACTION_UP to detect the edge swipe.
     */
    private float mDownX;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appColor = DataManager.getInstance(this).getGlobalCache().AppColor;
    }

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mSwipeBackEnable
                && mDownX < UiUtils.dp2px(this, 24) && ev.getX() - mDownX > UiUtils.getWidth(this) / 3) {
            // Reached when the finger went down within 24dp of the left edge and moved right by
            // more than a third of the screen width. For example, on a 1080px-wide screen a touch
            // that starts at 30px must lift beyond 390px (30 + 360).
            finish();
        }
        // The event is still dispatched after finish, so child views also receive the ACTION_UP.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the root layout so that callers can add content below the title bar, which is always
     * child 0.
     */
    protected LinearLayout setTitleContentView(String title) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TitleBar titleBar = new TitleBar(this, null);
        titleBar.setTitle(title);
        titleBar.setLeftBtnOnlyImage(R.mipmap.detail_back_normal);
        titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitleBackgroundRes(Color.parseColor(appColor));
        // The title bar fills the width at a fixed height of 48dp.
        layout.addView(titleBar, LinearLayout.LayoutParams.MATCH_PARENT, UiUtils.dp2px(this, 48));
        setContentView(layout);
        return layout;
    }
}
