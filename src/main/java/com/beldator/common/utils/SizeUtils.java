package com.beldator.common.utils;

import android.content.res.Resources;

public class SizeUtils {

    /** Converts dp to whole pixels, rounded. */
    public static int toPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
