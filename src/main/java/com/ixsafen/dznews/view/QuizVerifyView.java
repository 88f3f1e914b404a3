/*
 * A vertical form with phone and code fields and two buttons that passes input to the hosting
 * QuizActivity: one button asks for a code for the typed phone, the other sends phone and code to
 * be checked. The confirm button disables itself on submit and stays disabled until the activity
 * calls enableView.
 */
package com.ixsafen.dznews.view;

import android.content.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.activity.*;

public class QuizVerifyView extends LinearLayout implements View.OnClickListener {
    private QuizActivity mActivity;
    private EditText mPhone, mCode;
    private Button mGetCode, mSure;

    public QuizVerifyView(Context context, QuizActivity activity) {
        super(context);
        mActivity = activity;
        setOrientation(VERTICAL);
        mPhone = new EditText(context);
        mPhone.setHint("请输入手机号码");
        addView(mPhone);
        mCode = new EditText(context);
        mCode.setHint("请输入验证码");
        addView(mCode);
        mGetCode = new Button(context);
        mGetCode.setText("获取验证码");
        mGetCode.setOnClickListener(this);
        addView(mGetCode);
        mSure = new Button(context);
        mSure.setText("确定");
        mSure.setOnClickListener(this);
        addView(mSure);
    }

    @Override
    public void onClick(View v) {
        // Only the two buttons register this listener, so the else branch is the confirm button.
        if (v == mGetCode) {
            mActivity.getCaptcha(mPhone.getText().toString());
        } else {
            mSure.setEnabled(false);
            mActivity.checkCaptcha(mPhone.getText().toString(), mCode.getText().toString());
        }
    }

    /**
     * Pushes the current phone text into the activity through setUserPhone rather than returning
     * it.
     */
    public void getPhone() {
        mActivity.setUserPhone(mPhone.getText().toString());
    }

    public void enableView() {
        mSure.setEnabled(true);
    }
}
