/*
 * Connects DF_SetMealOfferActivity to its layout. The constructor looks up the top bar and the
 * three price views by id into the activity's fields. It also attaches click listeners to the two
 * service-description views, and these forward to onViewClicked. unbind reverses all of this by
 * clearing the fields and listeners, and it may run only once per binding.
 */
package com.telravan.jzb.ui.offer_details.df_set_meal_offer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldator.common.widget.TopBar;
import com.telravan.jzb.user.R;

public class DF_SetMealOfferActivity_ViewBinding implements Unbinder {
  private DF_SetMealOfferActivity target;

  /**
   * Kept so that unbind can remove the listener again.
   */
  private View viewSeeServeExplain;

  private View viewCopyServeExplain;

  @UiThread
  public DF_SetMealOfferActivity_ViewBinding(DF_SetMealOfferActivity target) {
    // Uses the window's decor view, so views are searched for in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DF_SetMealOfferActivity_ViewBinding(final DF_SetMealOfferActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
    target.mTvSetMealPrice = Utils.findRequiredViewAsType(source, R.id.tv_set_meal_price, "field 'mTvSetMealPrice'", TextView.class);
    target.mTvSetMealArea = Utils.findRequiredViewAsType(source, R.id.tv_set_meal_area, "field 'mTvSetMealArea'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_serve_explain, "method 'onViewClicked'");
    viewSeeServeExplain = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable runnable has run on
    // the main thread. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_serve_explain, "method 'onViewClicked'");
    viewCopyServeExplain = view;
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
    DF_SetMealOfferActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTvSetMealPrice = null;
    target.mTvSetMealArea = null;
    target.mTvSumPrice = null;

    // Removing the listeners drops their references to the activity.
    viewSeeServeExplain.setOnClickListener(null);
    viewSeeServeExplain = null;
    viewCopyServeExplain.setOnClickListener(null);
    viewCopyServeExplain = null;
  }
}
