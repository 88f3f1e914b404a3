/*
 * Loads a font from assets and applies it to a view tree: a TextView gets it directly, and a
 * ViewGroup passes it to every descendant by recursion. Other views are left unchanged.
 */
package com.ixsafen.dznews.headutils;

import android.graphics.*;
import android.view.*;
import android.widget.*;

public class TypeFaceUtil {
    public static void replaceFont(View view, String assetPath) {
        setTypeface(view, Typeface.createFromAsset(view.getContext().getAssets(), assetPath));
    }

    private static void setTypeface(View view, Typeface typeface) {
        // Subclasses of TextView such as Button and EditText also match this branch.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
