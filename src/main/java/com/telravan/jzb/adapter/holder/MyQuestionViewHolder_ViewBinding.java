/*
 * Ties the eight view fields of a MyQuestionViewHolder to views found by id in the item view, and
 * releases them in unbind. Construction must finish before the holder's bindData touches any
 * field. unbind can run only once.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class MyQuestionViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null state marks the binding as cleared.
     */
    private MyQuestionViewHolder target;

    @UiThread
    public MyQuestionViewHolder_ViewBinding(MyQuestionViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the found view is not the given
        // class, and it names the field in the message. Layout mismatches therefore show up when
        // the binding is built.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHotStatus = Utils.findRequiredViewAsType(source, R.id.iv_hot_status, "field 'ivHotStatus'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
        target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
        target.tvIsRelease = Utils.findRequiredViewAsType(source, R.id.tv_is_release, "field 'tvIsRelease'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQuestionViewHolder target = this.target;
        // Clearing target before nulling the fields means a repeat call throws
        // IllegalStateException instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivHotStatus = null;
        target.tvTime = null;
        target.tvReviewAmount = null;
        target.tvCommitAmount = null;
        target.tvIsRelease = null;
        target.tvDelete = null;
        target.tvEdit = null;
    }
}
