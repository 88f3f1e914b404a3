/*
 * Quiz step for field, type and name: two radio groups filled from results the host QuizActivity
 * passes in, plus a name field. Each radio click or name edit rechecks the form and has the host
 * enable or disable its next button. checkCommitData toasts the first missing input, and
 * getCommitContent hands the chosen field Id, the type Id as text, and the name to the host.
 */
package com.ixsafen.dznews.fragment;

import android.os.*;
import android.support.v4.app.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.activity.*;

import java.util.*;

import mobile.xinhuamm.common.util.*;
import mobile.xinhuamm.model.ui.*;

public class QuizCommitFragment extends Fragment implements TextWatcher, View.OnClickListener {
    private RadioGroup mFieldGroup, mTypeGroup;
    private EditText mName;
    /**
     * The index in each list equals the id of the radio button that fillGroup creates for it.
     */
    private List<DepResult> mFields, mTypes;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        mFieldGroup = new RadioGroup(getActivity());
        layout.addView(mFieldGroup);
        mTypeGroup = new RadioGroup(getActivity());
        layout.addView(mTypeGroup);
        mName = new EditText(getActivity());
        mName.setHint("请输入姓名");
        mName.addTextChangedListener(this);
        layout.addView(mName);
        return layout;
    }

    public void handleDepModelsById(SubDepResultList ret) {
        mFields = ret.Data;
    }

    public void handleModelsByDatatype(DepQuizTypeResultList ret) {
        mTypes = ret.Data;
    }

    /**
     * Both handle methods must have run first; a null list fails inside fillGroup.
     */
    public void setCommitItem() {
        fillGroup(mFieldGroup, mFields);
        fillGroup(mTypeGroup, mTypes);
    }

    private void fillGroup(RadioGroup group, List<DepResult> items) {
        // Clearing the check and then removing the old buttons lets the groups be refilled without
        // a stale choice.
        group.clearCheck();
        group.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            RadioButton button = new RadioButton(getActivity());
            // The id is the list index, so the checked id indexes straight into the list; choosing
            // the third field sets id 2, and getCommitContent reads mFields.get(2).
            button.setId(i);
            button.setText(items.get(i).Title);
            button.setOnClickListener(this);
            group.addView(button);
        }
    }

    /**
     * Checks field, then type, then name, and returns the first prompt, or null when all are
     * filled; RadioGroup reports -1 when nothing is checked.
     */
    private String getMissing() {
        if (mFieldGroup.getCheckedRadioButtonId() < 0) {
            return "请选择领域";
        } else if (mTypeGroup.getCheckedRadioButtonId() < 0) {
            return "请选择类型";
        }
        return mName.length() == 0 ? "请输入姓名" : null;
    }

    public void changeNextButtonRes() {
        if (getMissing() == null) {
            ((QuizActivity) getActivity()).setButtonBackgroundNormal();
        } else {
            ((QuizActivity) getActivity()).setButtonBackgroundNonClick();
        }
    }

    public void checkCommitData() {
        ToastUtils.showShort(getActivity(), getMissing());
    }

    /**
     * Call only when getMissing returns null; an unchecked group yields id -1, which is out of
     * range for the list.
     */
    public void getCommitContent() {
        ((QuizActivity) getActivity()).setCommitContent(mFields.get(mFieldGroup.getCheckedRadioButtonId()).Id,
                String.valueOf(mTypes.get(mTypeGroup.getCheckedRadioButtonId()).Id), mName.getText().toString());
    }

    @Override
    public void onClick(View v) {
        // Radio button clicks reach here, so each choice re-evaluates the next button.
        changeNextButtonRes();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        changeNextButtonRes();
    }
}
