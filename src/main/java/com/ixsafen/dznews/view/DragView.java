/*
 * Floating advert badge: an image with a close icon in its top-right corner that the user can drag
 * around the screen. A touch starts moving the view once the finger has travelled more than 20 px,
 * and a touch that never crossed that threshold counts as a click. Closing it records the draw id
 * in the "template_adv_log" preferences and hides the view.
 */
package com.ixsafen.dznews.view;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

import com.facebook.drawee.view.*;
import com.ixsafen.dznews.*;

import mobile.xinhuamm.common.util.*;

public class DragView extends FrameLayout implements View.OnClickListener {
    private SimpleDraweeView mImage;
    private ImageView mClose;
    /**
     * Used as the preferences key when the badge is closed; setDrawId must be called before the
     * close icon can be tapped.
     */
    private String mDrawId;
    private float mLastX, mLastY;
    /**
     * True once the current gesture has passed the drag threshold; reset on every ACTION_DOWN.
     */
    private boolean mDragged;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImage = new SimpleDraweeView(context);
        addView(mImage);
        mClose = new ImageView(context);
        mClose.setImageResource(R.mipmap.del);
        mClose.setOnClickListener(this);
        // Gravity.RIGHT with the default top alignment places the close icon in the top-right
        // corner.
        addView(mClose, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.RIGHT));
    }

    public void setImageURI(String uri) {
        mImage.setImageURI(uri);
    }

    public void setDrawId(String drawId) {
        mDrawId = drawId;
        // An empty id hides the close icon, and a null id throws here.
        mClose.setVisibility(drawId.isEmpty() ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The id is written as both key and value.
        new SharedPreferencesUtils(getContext(), "template_adv_log").add(mDrawId, mDrawId);
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw screen coordinates are used because translating the view shifts its local
            // coordinate frame during the drag.
            mLastX = event.getRawX();
            mLastY = event.getRawY();
            mDragged = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getRawX() - mLastX, dy = event.getRawY() - mLastY;
            // The threshold uses the sum of the absolute offsets: dx 12 and dy 10 add up to 22 and
            // start a drag. Once dragging, every move follows the finger.
            if (mDragged || Math.abs(dx) + Math.abs(dy) > 20) {
                mDragged = true;
                setTranslationX(getTranslationX() + dx);
                setTranslationY(getTranslationY() + dy);
                // Resetting the reference point means each move adds only the step taken since the
                // previous event.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && !mDragged) {
            // performClick dispatches to any click listener that has been set on this view.
            performClick();
        }
        // Returning true claims the whole gesture, so the MOVE and UP events keep arriving here.
        return true;
    }
}
