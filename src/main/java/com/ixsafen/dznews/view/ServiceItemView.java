/*
 * A horizontal tile that shows a CarouselNews item's image as a 48dp square beside its title. A
 * tap anywhere on it hands the item and this view's context to UITemplateMatcher.
 */
package com.ixsafen.dznews.view;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.facebook.drawee.view.*;
import com.ixsafen.dznews.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.model.*;

public class ServiceItemView extends LinearLayout implements View.OnClickListener {
    private CarouselNews mData;

    public ServiceItemView(Context context, CarouselNews data) {
        super(context);
        mData = data;
        SimpleDraweeView image = new SimpleDraweeView(context);
        image.setImageURI(data.ImgUrl);
        // dp2px converts 48dp to pixels for the screen density, so the icon keeps the same
        // physical size on every device.
        addView(image, UiUtils.dp2px(context, 48), UiUtils.dp2px(context, 48));
        TextView title = new TextView(context);
        title.setText(data.Title);
        addView(title);
        // The whole tile is the click target, not only the image or the text.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UITemplateMatcher.getInstance().handleItemOnclick(getContext(), mData);
    }
}
