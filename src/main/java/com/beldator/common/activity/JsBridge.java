package com.beldator.common.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * The object a web page reaches as window.AndroidWebView. Its methods run on the WebView's
 * JavaScript thread, so each hands the call to its listener on the main thread.
 */
public class JsBridge {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnJsCallListener onJsCallListener;
    private OnReloadListener onReloadListener;

    /** The context is not kept; a screen may make its bridge before it is attached. */
    public JsBridge(Context context) {
    }

    public void setOnJsCallListener(OnJsCallListener listener) {
        this.onJsCallListener = listener;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }

    /** The page asks to open the comments of record recId, of the given comment type. */
    @JavascriptInterface
    public void toComment(final String recId, final int type) {
        mainHandler.post(() -> {
            if (onJsCallListener != null) {
                onJsCallListener.onJsCall(recId, type);
            }
        });
    }

    /** The page changed the data the opening screen shows (saved, deleted) and asks it to reload. */
    @JavascriptInterface
    public void reload() {
        mainHandler.post(() -> {
            if (onReloadListener != null) {
                onReloadListener.onReload();
            }
        });
    }

    public interface OnJsCallListener {
        void onJsCall(String recId, int type);
    }

    public interface OnReloadListener {
        void onReload();
    }
}
