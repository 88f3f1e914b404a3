// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.titlebar;

import android.content.*;
import android.util.*;
import android.widget.*;

public class ImgBtnWithTxt extends ImageView {
    public ImgBtnWithTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnlyImage(int resId) {
        setImageResource(resId);
    }
}
