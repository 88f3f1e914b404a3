/*
 * Adapter for the nine-grid menu: one cell per subscribed navigation item plus one trailing "编辑"
 * cell, with taps reported by adapter position to a listener. The listener can recognise the edit
 * cell by a position equal to the list size.
 */
package com.ixsafen.dznews.adapter;

import android.content.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import mobile.xinhuamm.model.wrapper.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;

public class NineGridMenuAdapter extends BaseRecyclerAdapter<NavigationItemWrapper> {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public NineGridMenuAdapter(Context context, List<NavigationItemWrapper> list) {
        super(context, list);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // The +1 is the edit cell, so an empty list still shows one cell.
        return mList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(position == mList.size() ? "编辑" : mList.get(position).getData().Title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, and the listener must be set before any cell
                // is tapped.
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
