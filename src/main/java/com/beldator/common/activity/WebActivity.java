/*
 * Shows a URL in an X5 WebView under a top bar and can expose a JsBridge to the page. start stores
 * the bridge in a static field and launches the screen. onCreate takes the bridge from that field
 * on a fresh start, or from the retained non-configuration instance after a configuration change,
 * so the same bridge and its listeners survive rotation. The title comes from the Intent, and
 * falls back to the page's own title once a page finishes loading.
 */
package com.beldator.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.beldator.common.widget.TopBar;
import com.beldator.common.widget.X5WebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web screen: a top bar with the given title (or the page's own when none is given)
 * over an X5 WebView. Links open in place; back steps back in the page history first.
 */
public class WebActivity extends AppCompatActivity {
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_TITLE = "title";
    /** A bridge cannot travel in an Intent, so start hands it over here for the next screen. */
    private static JsBridge pendingBridge;
    private X5WebView webView;
    private JsBridge bridge;

    public static void start(Context context, String url, String title, JsBridge bridge) {
        // Must be set before startActivity, since onCreate reads it later on the main thread.
        pendingBridge = bridge;
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TopBar topBar = new TopBar(this, null);
        topBar.setTitleText(title);
        // Index 0 is treated as the back button, so it follows the page history like the system
        // back key.
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                onBackPressed();
            }
        });
        webView = new X5WebView(this, null);
        root.addView(topBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Height 0 with weight 1 lets the page fill whatever space the top bar leaves.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Loading the URL here and returning true keeps links inside this view instead of
                // handing them to another app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (TextUtils.isEmpty(title)) {
                    topBar.setTitleText(view.getTitle());
                }
            }
        });
        if (savedInstanceState == null) {
            bridge = pendingBridge;
            // Cleared so that a later start without a bridge cannot pick up this one.
            pendingBridge = null;
        } else {
            bridge = (JsBridge) getLastCustomNonConfigurationInstance();
        }
        if (bridge != null) {
            // The name must match the window object the page calls; with no bridge, the page gets
            // none.
            webView.addJavascriptInterface(bridge, "AndroidWebView");
        }
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return bridge;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
