package com.ixsafen.dznews.headutils;

import android.graphics.*;
import android.view.*;
import android.widget.*;

public class TypeFaceUtil {
    public static void replaceFont(View view, String assetPath) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.createFromAsset(view.getContext().getAssets(), assetPath));
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                replaceFont(group.getChildAt(i), assetPath);
            }
        }
    }
}
