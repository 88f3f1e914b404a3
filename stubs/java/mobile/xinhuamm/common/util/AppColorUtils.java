// Stand-in: maker's SDK.
package mobile.xinhuamm.common.util;

import android.widget.*;

public class AppColorUtils {
    public static void setVectorColor(ImageView imageView, int color) {
        imageView.setColorFilter(color);
    }
}
