// Stand-in for the maker's SDK class.
package mobile.xinhuamm.uibase.control;

import android.content.Context;
import android.util.AttributeSet;

import mobile.xinhuamm.model.CarouselNews;
import mobile.xinhuamm.uibase.control.convenientbanner.ConvenientBanner;

public class CusConvenientBanner extends ConvenientBanner<CarouselNews> {
    public CusConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
