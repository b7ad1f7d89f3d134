/*
 * Binds the activity's top bar, refresh layout and recycler view fields to views looked up by id,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one searches a given root. findRequiredViewAsType fails when a view is
 * missing or has another type.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyQualityAssuranceActivity_ViewBinding implements Unbinder {
    private MyQualityAssuranceActivity target;

    @UiThread
    public MyQualityAssuranceActivity_ViewBinding(MyQualityAssuranceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQualityAssuranceActivity_ViewBinding(MyQualityAssuranceActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQualityAssuranceActivity target = this.target;
        // Nulling target on the first call makes a second unbind throw; nulling the fields drops
        // the activity's references to the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSmartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
