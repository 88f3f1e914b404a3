/*
 * Spaces grid items by column. Outer columns get the full gap on their outer edge and half a gap
 * on inner edges, so two neighbouring halves add up to one gap.
 */
package com.ixsafen.dznews.viewholder;

import android.content.res.*;
import android.graphics.*;
import android.support.v7.widget.*;
import android.view.*;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpanCount;
    private int mSpace;

    public SpacesItemDecoration(int spanCount, int spaceDp) {
        mSpanCount = spanCount;
        // Converts dp to pixels with the system display density. For example, 8dp at density 2.0
        // gives 16px.
        mSpace = (int) (spaceDp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % mSpanCount;
        // Every item gets the full gap on top and none below. For example, with 3 spans and 16px,
        // column 1 gets 8px on both sides and column 0 gets 16px left and 8px right.
        outRect.set(column == 0 ? mSpace : mSpace / 2, mSpace, column == mSpanCount - 1 ? mSpace : mSpace / 2, 0);
    }
}
