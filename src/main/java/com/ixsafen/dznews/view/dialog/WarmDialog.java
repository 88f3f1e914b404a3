/*
 * A title-less dialog built in code as a vertical stack of title, content, confirm and cancel,
 * with button clicks passed to an OnActionBtnClickListener. Set the listener before any button is
 * tapped, because onClick calls it without a null check. Tapping confirm disables it, and
 * setDigViewTxt enables it again.
 */
package com.ixsafen.dznews.view.dialog;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;

public class WarmDialog extends Dialog implements View.OnClickListener {
    protected LinearLayout mLayout;
    protected TextView mTitle, mContent;
    protected Button mSure, mCancel;
    protected OnActionBtnClickListener mListener;

    public interface OnActionBtnClickListener {
        void onSure();

        void onCancel();
    }

    public WarmDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mTitle = new TextView(context);
        mLayout.addView(mTitle);
        mContent = new TextView(context);
        mLayout.addView(mContent);
        mSure = new Button(context);
        mSure.setOnClickListener(this);
        mLayout.addView(mSure);
        mCancel = new Button(context);
        mCancel.setOnClickListener(this);
        mLayout.addView(mCancel);
        setContentView(mLayout);
    }

    @Override
    public void onClick(View v) {
        // Subclasses send their own clicks here too, so the else branch covers cancel and any
        // other view that reaches this method.
        if (v == mSure) {
            mSure.setEnabled(false);
            mListener.onSure();
        } else {
            mListener.onCancel();
        }
    }

    public void setDigViewTxt(String title, String content, String sure, String cancel) {
        mTitle.setText(title);
        mContent.setText(content);
        // An empty content string hides the content view, and a null string throws at isEmpty.
        mContent.setVisibility(content.isEmpty() ? View.GONE : View.VISIBLE);
        mSure.setText(sure);
        // Enabling it here clears the disabled state left by an earlier confirm tap, so each reuse
        // of the dialog starts clickable.
        mSure.setEnabled(true);
        mCancel.setText(cancel);
    }

    public void setActionBtnClickListener(OnActionBtnClickListener listener) {
        mListener = listener;
    }
}
