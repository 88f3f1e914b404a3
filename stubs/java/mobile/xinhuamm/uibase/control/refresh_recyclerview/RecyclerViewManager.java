// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.support.v7.widget.*;

public class RecyclerViewManager {
    public static RefreshRecyclerAdapterManager with(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        return new RefreshRecyclerAdapterManager(adapter, layoutManager);
    }
}
