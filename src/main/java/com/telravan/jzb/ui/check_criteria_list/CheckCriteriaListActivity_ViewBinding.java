/*
 * Binds this list screen's RecyclerView and TopBar fields to their layout views by id, from the
 * window's decor view or a given root. unbind sets both fields back to null, once.
 */
package com.telravan.jzb.ui.check_criteria_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class CheckCriteriaListActivity_ViewBinding implements Unbinder {
    private CheckCriteriaListActivity target;

    @UiThread
    public CheckCriteriaListActivity_ViewBinding(CheckCriteriaListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCriteriaListActivity_ViewBinding(CheckCriteriaListActivity target, View source) {
        this.target = target;

        // A missing view, or one of another class, makes the lookup throw, naming the field in the
        // message.
        target.mRvWorkDaily = Utils.findRequiredViewAsType(source, R.id.rv_work_daily, "field 'mRvWorkDaily'", RecyclerView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckCriteriaListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.mRvWorkDaily = null;
        target.mTopBar = null;
    }
}
