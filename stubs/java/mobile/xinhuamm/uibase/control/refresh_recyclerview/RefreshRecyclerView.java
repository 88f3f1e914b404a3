// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.*;
import android.support.v4.widget.*;
import android.support.v7.widget.*;
import android.util.*;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.*;

public class RefreshRecyclerView extends SwipeRefreshLayout {
    private RecyclerView mRecyclerView;
    private RecyclerMode mMode = RecyclerMode.TOP;
    private OnBothRefreshListener mListener;
    private int mLoadedCount;

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLoadedCount = 0;
                mListener.onPullDown();
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int count = recyclerView.getAdapter().getItemCount();
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                if (mMode == RecyclerMode.BOTH && count > 0 && count != mLoadedCount && last == count - 1) {
                    mLoadedCount = count;
                    mListener.onLoadMore();
                }
            }
        });
    }

    public RecyclerView real() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    void setMode(RecyclerMode mode) {
        mMode = mode;
    }

    public void setOnBothRefreshListener(OnBothRefreshListener listener) {
        mListener = listener;
    }

    public void onRefreshCompleted() {
        setRefreshing(false);
    }
}
