/*
 * Binds the holder's single button field to the row view's view with the matching id, failing if
 * that view is absent or is not a Button. unbind sets the field back to null; because target is
 * cleared first, a second unbind throws IllegalStateException.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class CitySelectionHolder_ViewBinding implements Unbinder {
  private CitySelectionHolder target;

  @UiThread
  public CitySelectionHolder_ViewBinding(CitySelectionHolder target, View source) {
    this.target = target;

    target.mBtnUnderConstruction = Utils.findRequiredViewAsType(source, R.id.iv_btn_select_city, "field 'mBtnUnderConstruction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnUnderConstruction = null;
  }
}
