/*
 * Paged news list template. start takes a column Id and loads page 1; pulling down reloads page 1
 * along with adverts and a tip, and loading more fetches the next page and appends it. Tapping a
 * row marks it read and routes it through UITemplateMatcher, while like and dislike taps flip the
 * node's flag and report its new state.
 */
package com.ixsafen.dznews.template;

import android.content.*;
import android.support.v7.widget.*;

import com.ixsafen.dznews.*;
import com.ixsafen.dznews.adapter.*;
import com.ixsafen.dznews.model.news.*;

import java.util.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.news.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.*;
import mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter.*;

public class Template_NewsList extends Base_Template_View implements NewsListAdapter.OnActionListener, RefreshRecyclerViewAdapter.OnItemClickListener {
    /**
     * The last page that loaded successfully; it starts at 1.
     */
    private int mPage = 1;

    public Template_NewsList(Context context) {
        super(context);
        ((NewsListAdapter) mAdapter).setOnActionListener(this);
        mAdapterMgr.setOnItemClickListener(this).into(mList, mContext);
    }

    public void start(CarouselNews column) {
        // mid is the column Id that pullDown and loadMore both request pages for.
        mid = column.Id;
        pullDown();
    }

    @Override
    protected RecyclerMode getRecycleMode() {
        return RecyclerMode.BOTH;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_newslist;
    }

    @Override
    protected void pullDown() {
        HomePageResult ret = DataManager.getInstance(mContext).getHomePage(mid, 1);
        if (ret.isSuccessful()) {
            // Reset to 1 only on success; on failure the page number and the list keep their
            // previous values.
            mPage = 1;
            addNews(ret.Data.News, true);
            showAdverts(ret.Data.Advert);
            if (ret.Data.TipsImg != null) {
                showTopFromTips(ret.Data.TipsImg);
            } else {
                // For example, 10 returned news items give the tip 为您更新了10条新闻.
                showBottomFromTips("为您更新了" + ret.Data.News.size() + "条新闻");
            }
        }
        // Called whether or not the request succeeded, so the refresh indicator stops either way.
        mList.onRefreshCompleted();
    }

    @Override
    protected void loadMore() {
        HomePageResult ret = DataManager.getInstance(mContext).getHomePage(mid, mPage + 1);
        // An empty or failed page leaves mPage unchanged, so the next call asks for the same page
        // again; with mPage at 3, a non-empty page 4 moves it to 4.
        if (ret.isSuccessful() && !ret.Data.News.isEmpty()) {
            mPage++;
            addNews(ret.Data.News, false);
        }
    }

    private void addNews(List<CarouselNews> news, boolean refresh) {
        List<BaseNewsNode> nodes = new ArrayList<>();
        for (CarouselNews item : news) {
            nodes.add(new BaseNewsNode(item));
        }
        // true replaces the list on a refresh, and false appends on load-more.
        mAdapter.addList(refresh, nodes);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {
        CarouselNews news = mNewsList.get(position).data;
        // Marks the item read before navigating, so its title turns gray the next time it is
        // bound.
        readNews(news.Id, true);
        UITemplateMatcher.getInstance().handleItemOnclick(mContext, news);
    }

    @Override
    public void onPraise(BaseNewsNode node) {
        // Each tap flips the flag and sends the new value, so a second tap undoes the first.
        node.isPraise = !node.isPraise;
        praiseNews(node.data.Id, node.isPraise);
    }

    @Override
    public void onHate(BaseNewsNode node) {
        node.isHate = !node.isHate;
        // Like praise, the flag is independent: a node can be both liked and disliked.
        hateNews(node.data.Id, node.isHate);
    }
}
