/*
 * Binds the activity's annotated view fields to the views in its layout and sends Commit button
 * clicks to onViewClicked. The constructor looks up each view by id and assigns it to the matching
 * activity field. unbind clears those fields and the click listener, and may run only once per
 * binding.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class GangerEvaluateInfoActivity_ViewBinding implements Unbinder {
  private GangerEvaluateInfoActivity target;

  private View viewBtnCommit;

  @UiThread
  public GangerEvaluateInfoActivity_ViewBinding(GangerEvaluateInfoActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GangerEvaluateInfoActivity_ViewBinding(final GangerEvaluateInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTbQuote = Utils.findRequiredViewAsType(source, R.id.tb_quote, "field 'mTbQuote'", TabLayout.class);
    target.mSnplPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mSnplPhotos'", BGASortableNinePhotoLayout.class);
    target.mEtAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.et_add_work_daily, "field 'mEtAddWorkDaily'", EditText.class);
    target.mSvEvaluate = Utils.findRequiredViewAsType(source, R.id.sv_evaluate, "field 'mSvEvaluate'", ScrollView.class);
    target.mRbStartScore = Utils.findRequiredViewAsType(source, R.id.rb_start_score, "field 'mRbStartScore'", RatingBar.class);
    // The Commit view is looked up once and used for both the field and the click hookup; it is
    // kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    viewBtnCommit = view;
    // The debouncing listener drops a click that comes right after another, which limits duplicate
    // submits from fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GangerEvaluateInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTbQuote = null;
    target.mSnplPhotos = null;
    target.mEtAddWorkDaily = null;
    target.mSvEvaluate = null;
    target.mRbStartScore = null;
    target.mBtnCommit = null;

    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
