package com.beldator.common.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.beldator.common.activity.JsBridge;
import com.beldator.common.activity.WebActivity;

import java.io.Serializable;
import java.util.Map;

/**
 * Starts screens, optionally with extras, and opens web pages in the app's web screen.
 */
public class IntentUtils {

    public static void startActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /**
     * Puts each map value as an extra under its key, by the value's runtime type; null values are
     * left out.
     */
    public static void startActivity(Context context, Class<?> cls, Map<String, Object> params) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof String) {
                intent.putExtra(key, (String) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof Double) {
                intent.putExtra(key, (double) (Double) value);
            } else if (value instanceof Float) {
                intent.putExtra(key, (float) (Float) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            }
        }
        context.startActivity(intent);
    }

    /** Opens the URL in the app's web screen under the given title. */
    public static void openWebPage(Context context, String url, String title) {
        WebActivity.start(context, url, title, null);
    }

    /** Opens the URL in the app's web screen; the page can call back through the bridge. */
    public static void openWebPage(Context context, String url, String title, JsBridge bridge) {
        WebActivity.start(context, url, title, bridge);
    }
}
