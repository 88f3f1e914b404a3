/*
 * Quiz step for title, content and images: two text fields and an add-image button. Text edits and
 * added images recheck the form and have the host QuizActivity enable or disable its next button.
 * checkInputData toasts the first missing input, and getInputContent hands title, content and
 * images to the host.
 */
package com.ixsafen.dznews.fragment;

import android.content.*;
import android.os.*;
import android.support.v4.app.*;
import android.text.*;
import android.view.*;
import android.widget.*;

import com.ixsafen.dznews.activity.*;
import com.xinhuamm.xinhuasdk.bilibili.boxing.model.entity.*;

import java.util.*;

import mobile.xinhuamm.common.util.*;

public class QuizInputFragment extends Fragment implements TextWatcher, View.OnClickListener {
    private EditText mTitle, mContent;
    private Button mAddImg;
    /**
     * Images accumulate across picks, because handleImgData only appends to this list.
     */
    private ArrayList<BaseMedia> mImgs = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitle = new EditText(getActivity());
        mTitle.setHint("请输入标题");
        mTitle.addTextChangedListener(this);
        layout.addView(mTitle);
        mContent = new EditText(getActivity());
        mContent.setHint("请输入内容");
        mContent.addTextChangedListener(this);
        layout.addView(mContent);
        mAddImg = new Button(getActivity());
        mAddImg.setText("添加图片");
        mAddImg.setOnClickListener(this);
        layout.addView(mAddImg);
        return layout;
    }

    @Override
    public void onClick(View v) {
        // Asks for any image content, and allows several to be chosen at once.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        // Started from the activity, so the result arrives in the activity's onActivityResult
        // under request code 1025 rather than in this fragment.
        getActivity().startActivityForResult(intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1025);
    }

    public void handleImgData(ArrayList<BaseMedia> medias) {
        mImgs.addAll(medias);
        // For example, picking 2 images and then 3 more makes the button read 添加图片（5）.
        mAddImg.setText("添加图片（" + mImgs.size() + "）");
        changeNextButtonRes();
    }

    /**
     * Checks title, then content, then images, and returns the first prompt, or null when all are
     * present.
     */
    private String getMissing() {
        if (mTitle.length() == 0) {
            return "请输入标题";
        } else if (mContent.length() == 0) {
            return "请输入内容";
        }
        return mImgs.isEmpty() ? "请添加图片" : null;
    }

    public void changeNextButtonRes() {
        if (getMissing() == null) {
            ((QuizActivity) getActivity()).setButtonBackgroundNormal();
        } else {
            ((QuizActivity) getActivity()).setButtonBackgroundNonClick();
        }
    }

    public void checkInputData() {
        ToastUtils.showShort(getActivity(), getMissing());
    }

    public void getInputContent() {
        ((QuizActivity) getActivity()).setInputContent(mTitle.getText().toString(), mContent.getText().toString(), mImgs);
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
