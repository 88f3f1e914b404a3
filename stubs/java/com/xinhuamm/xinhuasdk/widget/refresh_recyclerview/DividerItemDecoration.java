// Stand-in for the maker's SDK class.
package com.xinhuamm.xinhuasdk.widget.refresh_recyclerview;

import android.content.*;
import android.graphics.*;
import android.support.v7.widget.*;
import android.view.*;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mHeight;
    private Paint mPaint = new Paint();

    public DividerItemDecoration(Context context, int orientation, int color, int height) {
        mHeight = height;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
