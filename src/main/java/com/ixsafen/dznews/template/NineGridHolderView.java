/*
 * Banner page holder that shows a CarouselNews image at a fixed aspect ratio and sends taps
 * through UITemplateMatcher.
 */
package com.ixsafen.dznews.template;

import android.content.*;
import android.view.*;

import com.facebook.drawee.view.*;
import com.ixsafen.dznews.*;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.uibase.control.convenientbanner.holder.*;

public class NineGridHolderView implements Holder<CarouselNews> {
    private float mRatio;
    private SimpleDraweeView mImage;

    /**
     * The ratio is passed to setAspectRatio as width divided by height.
     */
    public NineGridHolderView(float ratio) {
        mRatio = ratio;
    }

    @Override
    public View createView(Context context) {
        // createView must run before UpdateUI, which uses the image view stored here.
        mImage = new SimpleDraweeView(context);
        mImage.setAspectRatio(mRatio);
        return mImage;
    }

    @Override
    public void UpdateUI(final Context context, int position, final CarouselNews data) {
        mImage.setImageURI(data.ImgUrl);
        // The listener is replaced on every update so that a tap always uses the latest data.
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UITemplateMatcher.getInstance().handleItemOnclick(context, data);
            }
        });
    }
}
