package com.beldator.common.utils;

import android.os.SystemClock;

public class ClickUtils {
    private static long lastClickTime;

    /**
     * True when this click comes within intervalMillis of the last click that was let through;
     * otherwise the click is let through and its time kept.
     */
    public static boolean isFastClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
