/*
 * A GridLayoutManager whose vertical scrolling can be switched off at runtime. With the flag
 * false, canScrollVertically reports false, and with it true the answer comes from the parent
 * class.
 */
package com.ixsafen.dznews.viewholder;

import android.content.*;
import android.support.v7.widget.*;

public class CantScrollGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true, so the grid scrolls like a normal GridLayoutManager until it is told not to.
     */
    private boolean mScrollEnabled = true;

    public CantScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return mScrollEnabled && super.canScrollVertically();
    }
}
