// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.*;
import android.support.v7.widget.*;
import android.view.*;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.listener.*;

public class RefreshRecyclerAdapterManager {
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerMode mMode;
    private RecyclerView.ItemDecoration mDecoration;
    private RefreshRecyclerViewAdapter.OnItemClickListener mItemClickListener;
    private OnBothRefreshListener mListener;

    RefreshRecyclerAdapterManager(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        mAdapter = adapter;
        mLayoutManager = layoutManager;
    }

    public RefreshRecyclerAdapterManager setMode(RecyclerMode mode) {
        mMode = mode;
        return this;
    }

    public RefreshRecyclerAdapterManager addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mDecoration = decoration;
        return this;
    }

    public RefreshRecyclerAdapterManager setOnItemClickListener(RefreshRecyclerViewAdapter.OnItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public RefreshRecyclerAdapterManager setOnBothRefreshListener(OnBothRefreshListener listener) {
        mListener = listener;
        return this;
    }

    public void into(RefreshRecyclerView view, Context context) {
        final RecyclerView recyclerView = view.real();
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(mDecoration);
        view.setMode(mMode);
        view.setOnBothRefreshListener(mListener);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mItemClickListener.onItemClick(recyclerView.getChildViewHolder(v), recyclerView.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }
}
