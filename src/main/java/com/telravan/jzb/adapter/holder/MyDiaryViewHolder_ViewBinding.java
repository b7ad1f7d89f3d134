/*
 * Connects a MyDiaryViewHolder to the views of its item layout and later disconnects them. The
 * constructor resolves all eleven annotated fields from the source view by id. unbind nulls the
 * same eleven fields so the holder stops referencing the views. The holder's bindData depends on
 * the constructor having completed first.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class MyDiaryViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards; that null is how a second unbind
     * call is detected.
     */
    private MyDiaryViewHolder target;

    @UiThread
    public MyDiaryViewHolder_ViewBinding(MyDiaryViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, and it names the quoted field in the message. A layout missing any of these
        // ids therefore fails when the binding is built, not later in bindData.
        target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_head_img, "field 'ivHeadImg'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivHotStatus = Utils.findRequiredViewAsType(source, R.id.iv_hot_status, "field 'ivHotStatus'", ImageView.class);
        target.tvReviewAmount = Utils.findRequiredViewAsType(source, R.id.tv_review_amount, "field 'tvReviewAmount'", TextView.class);
        target.tvCommitAmount = Utils.findRequiredViewAsType(source, R.id.tv_commit_amount, "field 'tvCommitAmount'", TextView.class);
        target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tv_likes, "field 'tvLikes'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvIsRelease = Utils.findRequiredViewAsType(source, R.id.tv_is_release, "field 'tvIsRelease'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.rlMyDiary = Utils.findRequiredViewAsType(source, R.id.rl_my_diary, "field 'rlMyDiary'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiaryViewHolder target = this.target;
        // The target is read and cleared before any fields are touched, so unbind works only once:
        // a second call sees null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivHeadImg = null;
        target.tvTitle = null;
        target.ivHotStatus = null;
        target.tvReviewAmount = null;
        target.tvCommitAmount = null;
        target.tvLikes = null;
        target.tvTime = null;
        target.tvIsRelease = null;
        target.tvDelete = null;
        target.tvEdit = null;
        target.rlMyDiary = null;
    }
}
