package com.music.ji.mvp.ui.view.wheel;

import android.content.Context;

/**
 * Unit conversion for the pickers.
 */
public class ConvertUtils {

    private ConvertUtils() {
    }

    /** dp to whole pixels, rounded. */
    public static int toPx(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
