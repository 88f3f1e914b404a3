/*
 * First quiz step: a single-choice list of departments. Once the activity exists it asks the host
 * QuizActivity to load the departments, fills the list when handleDepModilarList receives the
 * result, and on getChooseContent reports the checked department's Id and asks the host for the
 * commit step.
 */
package com.ixsafen.dznews.fragment;

import android.os.*;
import android.support.v4.app.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.activity.*;

import java.util.*;

import mobile.xinhuamm.model.ui.*;

public class QuizChooseFragment extends ListFragment {
    private List<DepResult> mDeps;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Single-choice mode is what makes getCheckedItemPosition meaningful in getChooseContent.
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ((QuizActivity) getActivity()).getDepModilarList();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        ((QuizActivity) getActivity()).setButtonBackgroundNormal();
    }

    public void handleDepModilarList(DepModilarList ret) {
        // Kept so that a checked row index maps back to its DepResult; titles are added in the
        // same order.
        mDeps = ret.Data;
        List<String> titles = new ArrayList<>();
        for (DepResult dep : mDeps) {
            titles.add(dep.Title);
        }
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_single_choice, titles));
    }

    public void getChooseContent() {
        QuizActivity activity = (QuizActivity) getActivity();
        // getCheckedItemPosition is -1 when nothing is checked, so this needs a prior selection
        // and a list that has been filled.
        activity.setChooseContent(mDeps.get(getListView().getCheckedItemPosition()).Id);
        activity.setCommitItem();
    }
}
