/*
 * Binds each view field of the activity to its view by id and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one searches the given view.
 * unbind nulls every field and the stored target, and a second call throws IllegalStateException.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class EditAmountInfoSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between binding and unbind; unbind uses it to tell whether bindings are still live.
     */
    private EditAmountInfoSuccessActivity target;

    @UiThread
    public EditAmountInfoSuccessActivity_ViewBinding(EditAmountInfoSuccessActivity target) {
        // Delegates with the decor view as root, so every id is looked up in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAmountInfoSuccessActivity_ViewBinding(EditAmountInfoSuccessActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mBgaNinePhotoLayout = Utils.findRequiredViewAsType(source, R.id.pl_measure_pic, "field 'mBgaNinePhotoLayout'", BGANinePhotoLayout.class);
        target.mTvAppointmentStatus = Utils.findRequiredViewAsType(source, R.id.tv_appointment_status, "field 'mTvAppointmentStatus'", TextView.class);
        target.mTvAppointmentTime = Utils.findRequiredViewAsType(source, R.id.tv_appointment_time, "field 'mTvAppointmentTime'", TextView.class);
        target.mTvAmountInfoRemake = Utils.findRequiredViewAsType(source, R.id.tv_amount_info_remake, "field 'mTvAmountInfoRemake'", TextView.class);
        target.mTvAmountTime = Utils.findRequiredViewAsType(source, R.id.tv_amount_time, "field 'mTvAmountTime'", TextView.class);
        target.mTvAmountInfo = Utils.findRequiredViewAsType(source, R.id.tv_amount_info, "field 'mTvAmountInfo'", TextView.class);
        target.mSvAmountInfo = Utils.findRequiredViewAsType(source, R.id.sv_amount_info, "field 'mSvAmountInfo'", ScrollView.class);
        target.mRlAmountNoInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_amount_no_info_layout, "field 'mRlAmountNoInfoLayout'", RelativeLayout.class);
        target.mRlAmountInfoLayout = Utils.findRequiredViewAsType(source, R.id.rl_amount_info_layout, "field 'mRlAmountInfoLayout'", RelativeLayout.class);
        target.mTvMeasureStatus = Utils.findRequiredViewAsType(source, R.id.tv_measure_status, "field 'mTvMeasureStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and clearing target first makes a repeated unbind fail at once instead of
        // clearing the fields twice.
        EditAmountInfoSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no views, and calling a method on any of these fields
        // throws a NullPointerException.
        target.mTopBar = null;
        target.mBgaNinePhotoLayout = null;
        target.mTvAppointmentStatus = null;
        target.mTvAppointmentTime = null;
        target.mTvAmountInfoRemake = null;
        target.mTvAmountTime = null;
        target.mTvAmountInfo = null;
        target.mSvAmountInfo = null;
        target.mRlAmountNoInfoLayout = null;
        target.mRlAmountInfoLayout = null;
        target.mTvMeasureStatus = null;
    }
}
