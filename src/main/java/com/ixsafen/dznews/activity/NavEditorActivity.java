/*
 * Column editor: shows one checkbox per navigation column and checks it when its Id appears among
 * the subscribed columns. Toggling a box subscribes or unsubscribes that column through
 * DataManager straight away, with no separate save step.
 */
package com.ixsafen.dznews.activity;

import android.os.*;
import android.widget.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.wrapper.*;

public class NavEditorActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private DataManager dataManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = setTitleContentView("编辑栏目");
        dataManager = DataManager.getInstance(this);
        for (CarouselNews item : dataManager.getNavigation()) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(item.Title);
            // The column is stored as the tag so that onCheckedChanged can recover it from the
            // button.
            checkBox.setTag(item);
            // Scans every subscription for each column; a match only checks the box and does not
            // end the loop.
            for (NavigationItemWrapper subscribed : dataManager.getSubscribedNavigation()) {
                if (subscribed.getData().Id == item.Id) {
                    checkBox.setChecked(true);
                }
            }
            // The listener is attached after the initial check, so restoring the subscribed state
            // does not fire subscribe calls.
            checkBox.setOnCheckedChangeListener(this);
            layout.addView(checkBox);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CarouselNews item = (CarouselNews) buttonView.getTag();
        if (isChecked) {
            dataManager.subscribe(item);
        } else {
            dataManager.unsubscribe(item.Id);
        }
    }
}
