/*
 * Adds a close image, a picture, a tip line and a frame for a custom view to WarmDialog, inserting
 * them into the inherited layout by index. The dialog switches between two bodies: setDigViewTxt
 * shows the tip and buttons and hides the frame, while setOtherContent shows the given view and
 * hides them. A tap on the close image calls ivCancel and dismisses the dialog, and other clicks
 * go to WarmDialog.
 */
package com.ixsafen.dznews.view.dialog;

import android.content.*;
import android.view.*;
import android.widget.*;

public class WarmPhotoDialog extends WarmDialog {
    private ImageView mClose, mPicture;
    private TextView mTip;
    private FrameLayout mOther;

    /**
     * The listener passed to setActionBtnClickListener must implement this subinterface, because a
     * close tap casts mListener to it.
     */
    public interface OnActionBtnClickListener extends WarmDialog.OnActionBtnClickListener {
        void ivCancel();
    }

    public WarmPhotoDialog(Context context) {
        super(context);
        mClose = new ImageView(context);
        mClose.setOnClickListener(this);
        mLayout.addView(mClose, 0);
        mPicture = new ImageView(context);
        mLayout.addView(mPicture, 1);
        mTip = new TextView(context);
        // Indexes count the views already present. After close at 0 and picture at 1, title and
        // content sit at 2 and 3, so the tip goes in at 4, just above the confirm button.
        mLayout.addView(mTip, 4);
        mOther = new FrameLayout(context);
        // Appended last, the frame sits below the cancel button.
        mLayout.addView(mOther);
    }

    @Override
    public void onClick(View v) {
        if (v == mClose) {
            ((OnActionBtnClickListener) mListener).ivCancel();
            dismiss();
        } else {
            super.onClick(v);
        }
    }

    public void setDigViewTxt(String title, String content, String tip, String sure, String cancel) {
        setDigViewTxt(title, content, sure, cancel);
        mTip.setText(tip);
        showBody(View.VISIBLE);
    }

    public void setDigViewImg(int closeRes, int pictureRes) {
        mClose.setImageResource(closeRes);
        mPicture.setImageResource(pictureRes);
    }

    public void setOtherContent(View view, String title, String content) {
        mTitle.setText(title);
        mContent.setText(content);
        // Clearing first leaves only the newest view in the frame.
        mOther.removeAllViews();
        mOther.addView(view);
        showBody(View.GONE);
    }

    public void enableView() {
        mSure.setEnabled(true);
    }

    private void showBody(int visibility) {
        mTip.setVisibility(visibility);
        mSure.setVisibility(visibility);
        mCancel.setVisibility(visibility);
        // The frame always gets the opposite visibility to the tip and buttons. For example,
        // passing GONE shows the frame.
        mOther.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
