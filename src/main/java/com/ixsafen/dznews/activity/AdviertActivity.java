/*
 * Shows an advert screen built from intent extras: a square image sized to the screen width with a
 * remark below it, under a title bar whose left button shows the delete icon. Tapping the image
 * opens the advert's "linkurl" in WapActivity and finishes this screen, so going back skips the
 * advert.
 */
package com.ixsafen.dznews.activity;

import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.facebook.drawee.view.*;
import com.ixsafen.dznews.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.uibase.control.titlebar.*;

public class AdviertActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setTitleContentView(getIntent().getStringExtra("title"));
        ((TitleBar) layout.getChildAt(0)).setLeftBtnOnlyImage(R.mipmap.del);
        SimpleDraweeView image = new SimpleDraweeView(this);
        image.setImageURI(getIntent().getStringExtra("imgurl"));
        image.setOnClickListener(this);
        // Width and height are both the screen width, which makes the image square.
        layout.addView(image, UiUtils.getWidth(this), UiUtils.getWidth(this));
        TextView remark = new TextView(this);
        remark.setText(getIntent().getStringExtra("remark"));
        layout.addView(remark);
    }

    @Override
    public void onClick(View v) {
        // Extras are forwarded under the keys WapActivity reads, with the bar forced visible.
        Intent intent = new Intent(this, WapActivity.class);
        intent.putExtra("url", getIntent().getStringExtra("linkurl"));
        intent.putExtra("title", getIntent().getStringExtra("title"));
        intent.putExtra("isShowBar", true);
        startActivity(intent);
        finish();
    }
}
