/*
 * Phone-number login screen: a phone field and a button that passes the typed text to
 * DataManager.login when clicked. On success it sets result code 10002 for the caller's
 * onActivityResult and finishes; on failure it shows the returned Message as a short toast and
 * stays open.
 */
package com.ixsafen.dznews.activity;

import android.os.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.user.*;

public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setTitleContentView("手机号登录");
        final EditText phone = new EditText(this);
        phone.setHint("请输入手机号码");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(phone);
        Button login = new Button(this);
        login.setText("登录");
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is read straight away in the click handler, so login returns its
                // outcome directly rather than through a callback.
                LoginUserDataResult ret = DataManager.getInstance(LoginActivity.this).login(phone.getText().toString());
                if (ret.isSuccessful()) {
                    setResult(10002);
                    finish();
                } else {
                    ToastUtils.showShort(LoginActivity.this, ret.Message);
                }
            }
        });
        layout.addView(login);
    }
}
