// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.titlebar;

import android.content.*;
import android.graphics.*;
import android.util.*;
import android.widget.*;

public class TitleBar extends RelativeLayout {
    private ImageButton mLeftBtn;
    private TextView mTitle;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftBtn = new ImageButton(context);
        mLeftBtn.setVisibility(GONE);
        addView(mLeftBtn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(mTitle, params);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setLeftBtnOnlyImage(int resId) {
        mLeftBtn.setImageResource(resId);
        mLeftBtn.setVisibility(VISIBLE);
    }

    public void setLeftBtnOnClickListen(OnClickListener listener) {
        mLeftBtn.setOnClickListener(listener);
    }

    public void setTitleBackgroundRes(int color) {
        setBackgroundColor(color);
    }
}
