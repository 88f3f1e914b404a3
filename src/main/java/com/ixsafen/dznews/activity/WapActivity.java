/*
 * Loads the intent's "url" in a WebView below the shared title bar, and hides the bar unless
 * "isShowBar" is true.
 */
package com.ixsafen.dznews.activity;

import android.os.*;
import android.view.*;
import android.webkit.*;
import android.widget.*;

public class WapActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setTitleContentView(getIntent().getStringExtra("title"));
        // Child 0 is the title bar; when the extra is absent the default of false hides it.
        layout.getChildAt(0).setVisibility(getIntent().getBooleanExtra("isShowBar", false) ? View.VISIBLE : View.GONE);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        layout.addView(webView);
    }
}
