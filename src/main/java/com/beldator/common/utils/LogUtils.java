package com.beldator.common.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Error-level log of any values, joined by spaces.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void e(Object... msgs) {
        Log.e(TAG, TextUtils.join(" ", msgs));
    }
}
