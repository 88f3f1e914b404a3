/*
 * Shows each DepResult's Title as a one-line row; it attaches no click handling of its own.
 */
package com.ixsafen.dznews.adapter;

import android.content.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;

public class WenZhengAdapter extends BaseRecyclerAdapter<DepResult> {

    public WenZhengAdapter(Context context, List<DepResult> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position).Title);
    }
}
