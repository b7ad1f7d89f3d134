/*
 * Binds the container view with id webView1 to EditNoteWebViewActivity.mViewParent so initView can
 * add the WebView to it. The single-argument constructor searches the window's decor view. unbind
 * clears the field, and a second unbind throws because the target has already been cleared.
 */
package com.telravan.jzb.ui.my_diary.edit_note_webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class EditNoteWebViewActivity_ViewBinding implements Unbinder {
  private EditNoteWebViewActivity target;

  @UiThread
  public EditNoteWebViewActivity_ViewBinding(EditNoteWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNoteWebViewActivity_ViewBinding(EditNoteWebViewActivity target, View source) {
    this.target = target;

    target.mViewParent = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mViewParent'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNoteWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewParent = null;
  }
}
