// Stand-in: maker's SDK.
package com.xinhuamm.xinhuasdk.widget.refresh_recyclerview;

import android.content.*;
import android.graphics.*;
import android.support.v7.widget.*;
import android.view.*;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int mHeight;

    public DividerItemDecoration(Context context, int orientation, int color, int height) {
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }
}
