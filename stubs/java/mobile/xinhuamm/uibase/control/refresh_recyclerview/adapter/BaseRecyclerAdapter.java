// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview.adapter;

import android.content.*;
import android.support.v7.widget.*;

import java.util.*;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    protected List<T> mList;

    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void addList(boolean refresh, List<T> list) {
        if (refresh) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }
}
