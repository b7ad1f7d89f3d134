package com.beldator.common.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.beldator.common.app.BaseApplication;

/**
 * Toasts on the application context. show, showShort and showToast are the same short toast;
 * showLong stays on screen longer. Empty messages are not shown.
 */
public class ToastUtils {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(String msg, int duration) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(BaseApplication.getContext(), msg, duration).show();
        }
    }
}
