/*
 * Home screen with four footer tabs. Tapping a footer tab shows the child of main_tabs at the same
 * index and hides all the others, so the order of the footer must match the order of the children
 * in main_tabs. The nine-grid and WenZheng templates receive onResume and activity results, and an
 * Observable tells its observers when the activity is destroyed.
 */
package com.ixsafen.dznews.activity;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.*;
import com.ixsafen.dznews.template.*;

import java.util.*;

public class MainActivity extends Activity implements View.OnClickListener {

    private Footer_Tab_NineGrid nineGrid;
    private Footer_Tab_WenZheng wenZheng;
    private ViewGroup tabs;
    private LinearLayout footer;
    /**
     * notifyObservers calls setChanged first, because java.util.Observable skips notification
     * unless the changed flag is set.
     */
    private Observable lifeCycle = new Observable() {
        @Override
        public void notifyObservers() {
            setChanged();
            super.notifyObservers();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        nineGrid = (Footer_Tab_NineGrid) findViewById(R.id.main_ninegrid);
        wenZheng = (Footer_Tab_WenZheng) findViewById(R.id.main_wenzheng);
        tabs = (ViewGroup) findViewById(R.id.main_tabs);
        footer = (LinearLayout) findViewById(R.id.main_footer);
        // Labels are added in this order, so label i controls child i of tabs.
        for (String name : new String[]{"首页", "问政", "服务", "融媒体"}) {
            TextView tab = new TextView(this);
            tab.setText(name);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(this);
            // Zero width with weight 1 splits the footer evenly among the four tabs.
            footer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Selects the first tab at startup, so only the first page is visible.
        onClick(footer.getChildAt(0));
        // The nine-grid receives the destroy notifier before it starts loading.
        nineGrid.setActivityLifeCycle(lifeCycle);
        nineGrid.start(null, "首页", true);
    }

    @Override
    public void onClick(View v) {
        // Any child of tabs beyond the footer's count compares against a null footer child, which
        // never equals v, so that child stays hidden.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).setVisibility(footer.getChildAt(i) == v ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        nineGrid.OnResume();
        wenZheng.OnResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nineGrid.handleOnActivityResult(requestCode, resultCode, data);
        wenZheng.handleOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Observers are notified before the superclass tears the activity down.
        lifeCycle.notifyObservers();
        super.onDestroy();
    }
}
