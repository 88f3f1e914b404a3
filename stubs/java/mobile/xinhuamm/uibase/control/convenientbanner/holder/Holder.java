// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.convenientbanner.holder;

import android.content.*;
import android.view.*;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
