/*
 * Binds BindPhoneActivity's view fields and click handling to a view hierarchy, and undoes that in
 * unbind. The constructor looks up each id in the source view and casts it into the matching
 * activity field. For the four clickable views it installs a debouncing listener that forwards to
 * onViewClicked and keeps the view in a private field. unbind clears the activity fields and
 * detaches those listeners, and may run only once per instance.
 */
package com.telravan.jzb.ui.bind_phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.CheckCodeCountDown;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which also uses it as a marker: null means the bindings are already
   * cleared.
   */
  private BindPhoneActivity target;

  private View viewCheckcode;

  private View viewChkCheckbox;

  private View viewBtnLogin;

  private View viewTvRead;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // This form binds against the window's decor view, so the activity's content must already be
    // set when it runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted description appears only in the exception thrown when an id is missing or has
    // the wrong type, so a layout mismatch fails here at bind time.
    target.mEtIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'mEtIphone'", EditText.class);
    // The view is kept both in the typed activity field and in viewCheckcode, so unbind can still
    // clear its listener after nulling the field.
    view = Utils.findRequiredView(source, R.id.checkcode, "field 'mCheckCode' and method 'onViewClicked'");
    target.mCheckCode = Utils.castView(view, R.id.checkcode, "field 'mCheckCode'", CheckCodeCountDown.class);
    viewCheckcode = view;
    // DebouncingOnClickListener drops further clicks until a reset posted after the first click
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEdtTxtCaptcha = Utils.findRequiredViewAsType(source, R.id.edtTxt_captcha, "field 'mEdtTxtCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chk_checkbox, "field 'mChkCheckbox' and method 'onViewClicked'");
    target.mChkCheckbox = Utils.castView(view, R.id.chk_checkbox, "field 'mChkCheckbox'", CheckBox.class);
    viewChkCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onViewClicked'");
    target.mTvRead = Utils.castView(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
    viewTvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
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
    BindPhoneActivity target = this.target;
    // Because the first call sets target to null, a second unbind throws instead of succeeding
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtIphone = null;
    target.mCheckCode = null;
    target.mEdtTxtCaptcha = null;
    target.mChkCheckbox = null;
    target.mTvRead = null;
    target.mBtnLogin = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    viewCheckcode.setOnClickListener(null);
    viewCheckcode = null;
    viewChkCheckbox.setOnClickListener(null);
    viewChkCheckbox = null;
    viewTvRead.setOnClickListener(null);
    viewTvRead = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
