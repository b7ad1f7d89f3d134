/*
 * Connects LoginActivity's fields to views in its layout and routes clicks on five of them to
 * onViewClicked. Each clickable view is also kept in its own field, so unbind can detach its
 * listener after the activity's fields are nulled. A lookup throws if a required id is missing or
 * the view has the wrong type, so the layout and the fields must stay in step.
 */
package com.telravan.jzb.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.CheckCodeCountDown;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own field is cleared before that
   * step.
   */
  private View checkCodeView;

  private View chkCheckboxView;

  private View tvReadView;

  private View loginBtnView;

  private View weixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the lookup root, so the content view must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn; only the per-view fields keep them.
    View view;
    target.mEtIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'mEtIphone'", EditText.class);
    // Found once as a plain View and then cast, so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.checkcode, "field 'mCheckCode' and method 'onViewClicked'");
    target.mCheckCode = Utils.castView(view, R.id.checkcode, "field 'mCheckCode'", CheckCodeCountDown.class);
    checkCodeView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtTxtCaptcha = Utils.findRequiredViewAsType(source, R.id.edtTxt_captcha, "field 'mEdtTxtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chk_checkbox, "field 'mChkCheckbox' and method 'onViewClicked'");
    target.mChkCheckbox = Utils.castView(view, R.id.chk_checkbox, "field 'mChkCheckbox'", CheckBox.class);
    chkCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onViewClicked'");
    target.mTvRead = Utils.castView(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'mIvWeixin' and method 'onViewClicked'");
    target.mIvWeixin = Utils.castView(view, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
    weixinView = view;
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
    LoginActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIphone = null;
    target.mCheckCode = null;
    target.mEdtTxtCaptcha = null;
    target.mChkCheckbox = null;
    target.mTvRead = null;
    target.mBtnLogin = null;
    target.mIvWeixin = null;

    // Listeners are removed, so the views no longer hold anonymous listeners that refer to the
    // activity.
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    chkCheckboxView.setOnClickListener(null);
    chkCheckboxView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    weixinView.setOnClickListener(null);
    weixinView = null;
  }
}
