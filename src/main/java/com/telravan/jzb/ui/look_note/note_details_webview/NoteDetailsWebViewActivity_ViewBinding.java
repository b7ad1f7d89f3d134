/*
 * Fills the activity's mViewParent with the view whose id is webView1. It looks in the window
 * decor view unless another source view is given, and clears the field on unbind.
 * findRequiredViewAsType fails if that view is missing or has another type.
 */
package com.telravan.jzb.ui.look_note.note_details_webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class NoteDetailsWebViewActivity_ViewBinding implements Unbinder {
  private NoteDetailsWebViewActivity target;

  @UiThread
  public NoteDetailsWebViewActivity_ViewBinding(NoteDetailsWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailsWebViewActivity_ViewBinding(NoteDetailsWebViewActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailsWebViewActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
  }
}
