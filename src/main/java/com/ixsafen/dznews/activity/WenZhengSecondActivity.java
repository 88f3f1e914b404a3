/*
 * Second-level list for a department: the titles of the sub-departments passed in "subData",
 * followed by the titles of the questions DataManager returns for "depID", shown together in one
 * simple ListView under the title bar.
 */
package com.ixsafen.dznews.activity;

import android.os.*;
import android.widget.*;

import java.util.*;

import mobile.xinhuamm.datamanager.*;
import mobile.xinhuamm.model.ui.*;
import mobile.xinhuamm.model.user.*;

public class WenZhengSecondActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> items = new ArrayList<>();
        // Needs the "subData" extra; a missing one fails when the loop reads subData.Data.
        SubDepResultList subData = (SubDepResultList) getIntent().getSerializableExtra("subData");
        for (DepResult dep : subData.Data) {
            items.add(dep.Title);
        }
        // A missing "depID" extra falls back to 0.
        for (UpdateDepParam question : DataManager.getInstance(this).getDepQuestions(getIntent().getLongExtra("depID", 0))) {
            items.add(question.Title);
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        setTitleContentView(getIntent().getStringExtra("title")).addView(listView);
    }
}
