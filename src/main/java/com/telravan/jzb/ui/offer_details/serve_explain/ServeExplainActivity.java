/*
 * Shows the service explanation of one quote item. The item's name becomes the title and its
 * description becomes the body, both read from the intent. Nothing is requested, so there is no
 * presenter.
 */
package com.telravan.jzb.ui.offer_details.serve_explain;

import android.content.Intent;
import android.widget.TextView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.mvp.BasePresenter;
import com.telravan.jzb.user.R;

/**
 * The service explanation of one quote item: the item's "name" as the title and its
 * "serviceDesc" as the text.
 */
public class ServeExplainActivity extends TopBarActivity<BasePresenter> {

    /**
     * Filled by handleIntent; getStringExtra gives null if the extra is missing.
     */
    private String name;
    private String serviceDesc;

    @Override
    protected BasePresenter createPresenter() {
        // The screen loads nothing, so the base class receives null as its presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serve_explain;
    }

    @Override
    protected void handleIntent(Intent intent) {
        name = intent.getStringExtra("name");
        serviceDesc = intent.getStringExtra("serviceDesc");
    }

    @Override
    protected void initTopBar() {
        // Relies on handleIntent having filled name first; otherwise the title is set to null.
        topBar.setTitleText(name);
        topBar.setTopBarBtnPressListener(index -> {
            // Only index 0 closes the screen; other indices are ignored.
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_serve_explain)).setText(serviceDesc);
    }
}
