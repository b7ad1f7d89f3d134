/*
 * Binds MyQuestionEditActivity's annotated fields to their views by id and routes the commit
 * button's clicks to onViewClicked; unbind reverses all of it. Binding must happen after the
 * activity's layout is set, because every lookup is required and fails on a missing view.
 */
package com.telravan.jzb.ui.my_question_edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class MyQuestionEditActivity_ViewBinding implements Unbinder {
  private MyQuestionEditActivity target;

  private View commitButton;

  @UiThread public MyQuestionEditActivity_ViewBinding(MyQuestionEditActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MyQuestionEditActivity_ViewBinding(final MyQuestionEditActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mSnplPhotos = Utils.findRequiredViewAsType(source, R.id.snpl_moment_add_photos,
        "field 'mSnplPhotos'", BGASortableNinePhotoLayout.class);
    target.mSvCheckOut = Utils.findRequiredViewAsType(source, R.id.sv_check_out, "field 'mSvCheckOut'", ScrollView.class);
    target.mEtQuestion = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'mEtQuestion'", EditText.class);
    target.mEtDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'mEtDesc'", EditText.class);
    // Kept in a field so unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    commitButton = view;
    // Butter Knife's debouncing listener ignores further clicks until the current one has been
    // handled and clicks are re-enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    MyQuestionEditActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mTopBar = null;
    target.mSnplPhotos = null;
    target.mSvCheckOut = null;
    target.mEtQuestion = null;
    target.mEtDesc = null;

    // Removing the listener lets the button drop its reference to the activity.
    commitButton.setOnClickListener(null);
    commitButton = null;
  }
}
