/*
 * Binds BaseNewsNode items to item_news rows: an image, a title that turns gray once the item is
 * read, like and dislike counts, and an inline video player that starts whenever the item has a
 * VideoUrl. Like and dislike taps go through the adapter's single onClick to an OnActionListener,
 * with the node carried in the tapped view's tag.
 */
package com.ixsafen.dznews.adapter;

import android.content.*;
import android.graphics.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.facebook.drawee.view.*;
import com.ixsafen.dznews.*;
import com.ixsafen.dznews.model.news.*;
import com.ixsafen.dznews.view.*;

import java.util.*;

import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;

/**
 * Implements OnClickListener so that one listener instance serves every praise and hate view.
 */
public class NewsListAdapter extends BaseRecyclerAdapter<BaseNewsNode> implements View.OnClickListener {
    private OnActionListener mListener;

    public interface OnActionListener {
        void onPraise(BaseNewsNode node);

        void onHate(BaseNewsNode node);
    }

    public NewsListAdapter(Context context, List<BaseNewsNode> list) {
        super(context, list);
    }

    /**
     * Must be set before the first like or dislike tap, since onClick calls it directly.
     */
    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseNewsNode node = mList.get(position);
        View view = holder.itemView;
        ((SimpleDraweeView) view.findViewById(R.id.item_news_img)).setImageURI(node.data.ImgUrl);
        TextView title = (TextView) view.findViewById(R.id.item_news_title);
        title.setText(node.data.Title);
        // haveRead switches the title between gray and black on every bind, because recycled rows
        // keep their last colour.
        title.setTextColor(node.data.haveRead ? Color.GRAY : Color.BLACK);
        TextView praise = (TextView) view.findViewById(R.id.item_news_praise);
        praise.setText("赞 " + node.data.Likes);
        // The tag lets onClick recover the node without looking up its position.
        praise.setTag(node);
        praise.setOnClickListener(this);
        TextView hate = (TextView) view.findViewById(R.id.item_news_hate);
        hate.setText("踩 " + node.data.Hates);
        hate.setTag(node);
        hate.setOnClickListener(this);
        VideoPlayerView player = (VideoPlayerView) view.findViewById(R.id.t_listitem_videonews_rat_player);
        // Visibility is set on every bind because recycled rows keep their last state.
        player.setVisibility(node.data.VideoUrl == null ? View.GONE : View.VISIBLE);
        if (node.data.VideoUrl != null) {
            player.setVideoPath(node.data.VideoUrl);
            // Playback begins as soon as the row is bound.
            player.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Any view other than the praise view counts as hate; this holds because only the praise
        // and hate views get this listener.
        if (v.getId() == R.id.item_news_praise) {
            mListener.onPraise((BaseNewsNode) v.getTag());
        } else {
            mListener.onHate((BaseNewsNode) v.getTag());
        }
    }
}
