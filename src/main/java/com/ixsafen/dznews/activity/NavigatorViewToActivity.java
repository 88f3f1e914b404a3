/*
 * Shows a column's news list: it takes the CarouselNews from the "carouse" extra, titles the
 * screen with it, fills the rest of the screen with a Template_NewsList started on that column,
 * and shows that list's advert view.
 */
package com.ixsafen.dznews.activity;

import android.os.*;
import android.widget.*;

import com.ixsafen.dznews.template.*;

import mobile.xinhuamm.model.*;

public class NavigatorViewToActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the "carouse" extra; without it, reading carouse.Title fails.
        CarouselNews carouse = (CarouselNews) getIntent().getSerializableExtra("carouse");
        Template_NewsList template = new Template_NewsList(this);
        setTitleContentView(carouse.Title).addView(template, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        template.start(carouse);
        template.showAdvView();
    }
}
