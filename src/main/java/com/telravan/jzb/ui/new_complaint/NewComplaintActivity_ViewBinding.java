/*
 * Connects the complaint activity's layout to its fields by looking up nine views by id and
 * storing them in the activity. Six clickable views get listeners that forward every tap to the
 * activity's single onClick, which chooses the action by view id. Construction must happen after
 * the content view is set so that every id can be found. unbind undoes this by clearing the fields
 * and detaching the listeners, and can run only once.
 */
package com.telravan.jzb.ui.new_complaint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class NewComplaintActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    private NewComplaintActivity target;
    /**
     * The clicked views are kept so unbind can remove their listeners after the activity's fields
     * are gone.
     */
    private View viewConstructionQuality;
    private View viewServiceAttitude;
    private View viewManagement;
    private View viewCommunityName;
    private View viewOther;
    private View viewCommit;

    @UiThread
    public NewComplaintActivity_ViewBinding(NewComplaintActivity target) {
        // Searches the window's decor view, so the whole activity layout is in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewComplaintActivity_ViewBinding(final NewComplaintActivity target, View source) {
        this.target = target;

        View view;
        // The string names the field so that a lookup failure identifies which binding broke; a
        // view of the wrong class also fails here.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mSnplPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mSnplPhotos'", BGASortableNinePhotoLayout.class);
        target.mEtAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.et_add_work_daily, "field 'mEtAddWorkDaily'", EditText.class);
        target.mIvConstructionQuality = Utils.findRequiredViewAsType(source, R.id.iv_construction_quality, "field 'mIvConstructionQuality'", ImageView.class);
        target.mIvServiceAttitude = Utils.findRequiredViewAsType(source, R.id.iv_service_attitude, "field 'mIvServiceAttitude'", ImageView.class);
        target.mIvManagement = Utils.findRequiredViewAsType(source, R.id.iv_management, "field 'mIvManagement'", ImageView.class);
        target.mIvOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'mIvOther'", ImageView.class);
        target.mTvStandbyProjectCode = Utils.findRequiredViewAsType(source, R.id.tv_standby_project_code, "field 'mTvStandbyProjectCode'", TextView.class);
        target.mTvStandbyCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_standby_community_name, "field 'mTvStandbyCommunityName'", TextView.class);
        // Each click target gets a DebouncingOnClickListener, which ignores a second tap that
        // arrives before the first one's reset has run, so a double tap on commit produces only
        // one onClick.
        view = Utils.findRequiredView(source, R.id.ll_construction_quality, "method 'onClick'");
        viewConstructionQuality = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_service_attitude, "method 'onClick'");
        viewServiceAttitude = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_management, "method 'onClick'");
        viewManagement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_standby_community_name, "method 'onClick'");
        viewCommunityName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_other, "method 'onClick'");
        viewOther = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewComplaintActivity target = this.target;
        // A second unbind call throws instead of clearing things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mSnplPhotos = null;
        target.mEtAddWorkDaily = null;
        target.mIvConstructionQuality = null;
        target.mIvServiceAttitude = null;
        target.mIvManagement = null;
        target.mIvOther = null;
        target.mTvStandbyProjectCode = null;
        target.mTvStandbyCommunityName = null;

        // Removing each listener drops its reference to the activity, so the views no longer hold
        // the activity after unbinding.
        viewConstructionQuality.setOnClickListener(null);
        viewConstructionQuality = null;
        viewServiceAttitude.setOnClickListener(null);
        viewServiceAttitude = null;
        viewManagement.setOnClickListener(null);
        viewManagement = null;
        viewCommunityName.setOnClickListener(null);
        viewCommunityName = null;
        viewOther.setOnClickListener(null);
        viewOther = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
