/*
 * Connects the activity's annotated fields and its onClick handler to the views of the layout. The
 * constructor looks up each required view by id and assigns it to the matching field. The three
 * clickable views get ButterKnife's debouncing listener, which forwards to SignUpActivity.onClick.
 * unbind reverses all of this by nulling the fields and detaching the listeners, and it may run
 * only once.
 */
package com.telravan.jzb.ui.sign_up;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class SignUpActivity_ViewBinding implements Unbinder {
  private SignUpActivity target;

  private View scanCodeView;
  private View selectCityView;
  private View deleteView;

  @UiThread
  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Binds against the window's decor view, so every lookup searches the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, with the quoted field name in its message, when the id is
    // absent or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mEtOwnerName = Utils.findRequiredViewAsType(source, R.id.et_owner_name, "field 'mEtOwnerName'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mEtVillageName = Utils.findRequiredViewAsType(source, R.id.et_village_name, "field 'mEtVillageName'", EditText.class);
    target.mEtInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'mEtInviteCode'", EditText.class);
    target.mLlAddBuilders = Utils.findRequiredViewAsType(source, R.id.ll_add_builders_item, "field 'mLlAddBuilders'", LinearLayout.class);
    target.mTvGangerName = Utils.findRequiredViewAsType(source, R.id.tv_ganger_name, "field 'mTvGangerName'", TextView.class);
    target.mTvGangerPhone = Utils.findRequiredViewAsType(source, R.id.tv_ganger_phone, "field 'mTvGangerPhone'", TextView.class);
    View view;
    // ll_scan_code is both a bound field and a click source, so the view is found once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.ll_scan_code, "field 'mLlScanCode' and method 'onClick'");
    target.mLlScanCode = Utils.castView(view, R.id.ll_scan_code, "field 'mLlScanCode'", LinearLayout.class);
    // The three clickable views are kept so unbind can remove their listeners.
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which switches on the view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_btn_select_city, "method 'onClick'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignUpActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtOwnerName = null;
    target.mTvPhone = null;
    target.mTvCity = null;
    target.mEtVillageName = null;
    target.mEtInviteCode = null;
    target.mLlAddBuilders = null;
    target.mTvGangerName = null;
    target.mTvGangerPhone = null;
    target.mLlScanCode = null;

    // Removing the listeners drops their references to the activity, which each of them captures.
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
