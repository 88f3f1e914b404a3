/*
 * RecyclerView adapter that shows the Title of each CarouselNews module in a ModilarListResult as
 * a one-line row. Row taps go to a registered listener together with the holder's current adapter
 * position.
 */
package com.ixsafen.dznews.adapter;

import android.content.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import java.util.*;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.app.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;

public class MediaAdapter extends BaseRecyclerAdapter<CarouselNews> {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void setOnItemClickListener(View view, int position);
    }

    /**
     * Starts from an empty list; a null result leaves it empty.
     */
    public MediaAdapter(Context context, ModilarListResult data) {
        super(context, new ArrayList<CarouselNews>());
        if (data != null) {
            addData(data);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void addData(ModilarListResult data) {
        // data and its Data must be non-null; the modules go to the base addList with the same
        // true flag that Template_NewsList passes when it refreshes.
        addList(true, data.Data.Modilars);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position).Title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so rows inserted after binding are accounted
                // for. setOnItemClickListener must have been called before the first tap.
                mListener.setOnItemClickListener(v, holder.getAdapterPosition());
            }
        });
    }
}
