/*
 * Routes a tapped CarouselNews item to a screen: an item with no link opens the native column
 * list, and an item with a link opens the in-app browser. The search, mine and local handlers all
 * use that same routing.
 */
package com.ixsafen.dznews;

import android.content.*;
import android.text.*;

import com.ixsafen.dznews.activity.*;

import mobile.xinhuamm.model.*;

public class UITemplateMatcher {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static UITemplateMatcher sInstance = new UITemplateMatcher();

    public static UITemplateMatcher getInstance() {
        return sInstance;
    }

    public void handleItemOnclick(Context context, CarouselNews item) {
        // A null or empty LinkUrl picks NavigatorViewToActivity; any other value picks
        // WapActivity.
        Intent intent = new Intent(context, TextUtils.isEmpty(item.LinkUrl) ? NavigatorViewToActivity.class : WapActivity.class);
        // Both kinds of extra are put because NavigatorViewToActivity reads "carouse" while
        // WapActivity reads "url", "title" and "isShowBar".
        intent.putExtra("carouse", item);
        intent.putExtra("url", item.LinkUrl);
        intent.putExtra("title", item.Title);
        intent.putExtra("isShowBar", true);
        context.startActivity(intent);
    }

    public void handleSearchClick(Context context, CarouselNews template) {
        handleItemOnclick(context, template);
    }

    public void handleMineClick(Context context, CarouselNews template) {
        handleItemOnclick(context, template);
    }

    public void handleLocalClick(Context context, CarouselNews template) {
        handleItemOnclick(context, template);
    }
}
