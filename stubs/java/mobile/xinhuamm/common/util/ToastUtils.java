// Stand-in: maker's SDK.
package mobile.xinhuamm.common.util;

import android.content.*;
import android.widget.*;

public class ToastUtils {
    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
