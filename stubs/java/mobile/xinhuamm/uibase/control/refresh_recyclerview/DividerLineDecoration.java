// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

import android.content.*;

import com.xinhuamm.xinhuasdk.widget.refresh_recyclerview.*;

public class DividerLineDecoration extends DividerItemDecoration {
    public DividerLineDecoration(Context context, int orientation, int color) {
        super(context, orientation, color, 1);
    }
}
