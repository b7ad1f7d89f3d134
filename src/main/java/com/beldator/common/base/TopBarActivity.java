package com.beldator.common.base;

import com.beldator.common.R;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.widget.TopBar;

/**
 * A screen whose layout holds a {@link TopBar} under the id top_bar, found before initTopBar runs.
 */
public abstract class TopBarActivity<P extends BasePresenter> extends BaseMvpActivity<P> {

    protected TopBar topBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        topBar = findViewById(R.id.top_bar);
    }
}
