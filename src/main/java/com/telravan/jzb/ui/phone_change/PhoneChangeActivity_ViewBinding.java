/*
 * Connects PhoneChangeActivity to its layout. The constructor finds each required view by id under
 * the source view and assigns it to the matching activity field. It also attaches a debounced
 * click listener on btn_up that forwards to onClick. unbind undoes both and may run only once.
 */
package com.telravan.jzb.ui.phone_change;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.CheckCodeCountDown;

public class PhoneChangeActivity_ViewBinding implements Unbinder {
  private PhoneChangeActivity target;

  /**
   * Kept so unbind can detach the listener, because the activity holds no field for this button.
   */
  private View viewBtnUp;

  @UiThread
  public PhoneChangeActivity_ViewBinding(PhoneChangeActivity target) {
    // The activity window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneChangeActivity_ViewBinding(final PhoneChangeActivity target, View source) {
    this.target = target;

    View view;
    // This throws if the id is missing or the view has another type; the quoted text names the
    // field in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mEtIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'mEtIphone'", EditText.class);
    target.mCheckCode = Utils.findRequiredViewAsType(source, R.id.checkcode, "field 'mCheckCode'", CheckCodeCountDown.class);
    target.mEdtTxtCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEdtTxtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_up, "method 'onClick'");
    viewBtnUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneChangeActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mEtIphone = null;
    target.mCheckCode = null;
    target.mEdtTxtCaptcha = null;

    viewBtnUp.setOnClickListener(null);
    viewBtnUp = null;
  }
}
