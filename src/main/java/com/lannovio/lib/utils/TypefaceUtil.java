/*
 * Replaces the font of each TextView in a view tree with a typeface loaded from the app's assets,
 * while keeping each view's current style such as bold or italic. The Activity overload takes the
 * first child of the content frame and passes it to the recursive View overload. That overload
 * loads the typeface again for every TextView it reaches.
 */
package com.lannovio.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 设置字体工具类
 */
public class TypefaceUtil {

    public static void replaceFont(View v, String assetPath) {
        // A null view or an empty asset path ends the call at once, so a missing root view from
        // getRootView does no harm.
        if (v == null || TextUtils.isEmpty(assetPath)) {
            return;
        }

        if (v instanceof TextView) {
            TextView textView = ((TextView) v);
            // With no typeface set, the style falls back to NORMAL, so setTypeface still gets a
            // valid style argument.
            int tf = Typeface.NORMAL;
            if (textView.getTypeface() != null) {
                tf = textView.getTypeface().getStyle();
            }
            // createTypeface runs once for each TextView, so a tree with five text views reads the
            // asset five times.
            textView.setTypeface(createTypeface(v.getContext(), assetPath), tf);
        } else if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);
                replaceFont(child, assetPath);
            }
        }
    }

    public static void replaceFont(Activity activity, String assetPath) {
        View rootView = getRootView(activity);
        replaceFont(rootView, assetPath);
    }

    public static Typeface createTypeface(Context ctx, String path) {
        return Typeface.createFromAsset(ctx.getAssets(), path);
    }

    public static View getRootView(Activity context) {
        // Child 0 of the content frame is the layout set by setContentView. If no layout is set
        // yet, getChildAt returns null.
        final View view = ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
        return view;
    }

}
