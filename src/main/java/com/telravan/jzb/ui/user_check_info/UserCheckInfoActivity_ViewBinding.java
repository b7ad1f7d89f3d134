/*
 * Binds the activity's view fields and click handlers to views found under a given root, and
 * undoes this in unbind. The one-argument constructor uses the activity window's decor view as the
 * root. Each required lookup throws if the view is missing or has the wrong type. Both clickable
 * areas route to onViewClicked through a debouncing listener, which drops a click that comes too
 * soon after another one.
 */
package com.telravan.jzb.ui.user_check_info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class UserCheckInfoActivity_ViewBinding implements Unbinder {
  private UserCheckInfoActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296753;

  private View view2131296819;

  @UiThread
  public UserCheckInfoActivity_ViewBinding(UserCheckInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCheckInfoActivity_ViewBinding(final UserCheckInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSnplPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos, "field 'mSnplPhotos'", BGASortableNinePhotoLayout.class);
    target.mEtAddWorkDaily = Utils.findRequiredViewAsType(source, R.id.et_add_work_daily, "field 'mEtAddWorkDaily'", EditText.class);
    target.mIvAppointmentSuccess = Utils.findRequiredViewAsType(source, R.id.iv_appointment_success, "field 'mIvAppointmentSuccess'", ImageView.class);
    target.mIvAppointmentFail = Utils.findRequiredViewAsType(source, R.id.iv_appointment_fail, "field 'mIvAppointmentFail'", ImageView.class);
    // The string passed to each lookup names the bound member in the error raised when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_check_result, "method 'onViewClicked'");
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_appointment_fail, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling this a second time throws; it clears the fields and listeners so the binding no longer
   * holds the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserCheckInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mSnplPhotos = null;
    target.mEtAddWorkDaily = null;
    target.mIvAppointmentSuccess = null;
    target.mIvAppointmentFail = null;

    view2131296753.setOnClickListener(null);
    view2131296753 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
  }
}
