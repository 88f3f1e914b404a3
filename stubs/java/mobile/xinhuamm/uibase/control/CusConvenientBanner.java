// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control;

import android.content.*;
import android.util.*;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.uibase.control.convenientbanner.*;

public class CusConvenientBanner extends ConvenientBanner<CarouselNews> {
    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
