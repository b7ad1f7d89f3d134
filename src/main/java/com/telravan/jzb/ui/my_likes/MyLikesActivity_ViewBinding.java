/*
 * ButterKnife binding for MyLikesActivity. It looks up the top bar, tab layout and pager by id and
 * assigns them to the activity's fields, then clears those fields in unbind.
 */
package com.telravan.jzb.ui.my_likes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class MyLikesActivity_ViewBinding implements Unbinder {
    private MyLikesActivity target;

    @UiThread
    public MyLikesActivity_ViewBinding(MyLikesActivity target) {
        // With no view given, it searches the window's decor view, so the activity's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLikesActivity_ViewBinding(MyLikesActivity target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type throws at this point, and the text names the
        // field.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
        target.mVpQuote = Utils.findRequiredViewAsType(source, R.id.vp_quote, "field 'mVpQuote'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyLikesActivity target = this.target;
        // A second unbind throws instead of doing nothing, because target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mTbQuote = null;
        target.mVpQuote = null;
    }
}
