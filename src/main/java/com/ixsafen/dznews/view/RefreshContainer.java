/*
 * A SwipeRefreshLayout that adapts its refresh callback to an OnPullDownListener and offers a call
 * that stops the refresh spinner.
 */
package com.ixsafen.dznews.view;

import android.content.*;
import android.support.v4.widget.*;
import android.util.*;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.*;

public class RefreshContainer extends SwipeRefreshLayout {

    public RefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Installing this replaces any earlier refresh listener, and the spinner keeps showing until
     * onRefreshCompleted is called.
     */
    public void setOnPullDownListener(final OnPullDownListener listener) {
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullDown();
            }
        });
    }

    public void onRefreshCompleted() {
        setRefreshing(false);
    }
}
