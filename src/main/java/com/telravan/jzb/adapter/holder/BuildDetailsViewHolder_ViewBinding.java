/*
 * Connects the nineteen view fields of BuildDetailsViewHolder to the views of one inflated row,
 * and releases them again. The constructor resolves each field by resource id within the source
 * view, checks its class and assigns it. unbind throws if bindings were already cleared, then sets
 * every field to null and forgets the holder. A holder therefore needs one construction before
 * fillItem, and unbind at most once afterwards.
 */
package com.telravan.jzb.adapter.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telravan.jzb.user.R;

public class BuildDetailsViewHolder_ViewBinding implements Unbinder {
  private BuildDetailsViewHolder target;

  @UiThread
  public BuildDetailsViewHolder_ViewBinding(BuildDetailsViewHolder target, View source) {
    this.target = target;

    target.mTvGangMasterName = Utils.findRequiredViewAsType(source, R.id.tv_gang_master_name, "field 'mTvGangMasterName'", TextView.class);
    target.mTvNativePlace = Utils.findRequiredViewAsType(source, R.id.tv_native_place, "field 'mTvNativePlace'", TextView.class);
    target.mTvWorkingYears = Utils.findRequiredViewAsType(source, R.id.tv_working_years, "field 'mTvWorkingYears'", TextView.class);
    target.mTvMeasure = Utils.findRequiredViewAsType(source, R.id.tv_measure, "field 'mTvMeasure'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mBtnSigning = Utils.findRequiredViewAsType(source, R.id.btn_signing, "field 'mBtnSigning'", Button.class);
    target.mIvStandbyPhone = Utils.findRequiredViewAsType(source, R.id.iv_standby_phone, "field 'mIvStandbyPhone'", ImageView.class);
    // The layout ids btn_standby_phone and btn_standby_sms are stored in mBtnInspectorPhone and
    // mBtnInspectorSms. The field names differ from the ids, so search by id when changing the
    // layout.
    target.mBtnInspectorPhone = Utils.findRequiredViewAsType(source, R.id.btn_standby_phone, "field 'mBtnInspectorPhone'", Button.class);
    target.mIvStandbySms = Utils.findRequiredViewAsType(source, R.id.iv_standby_sms, "field 'mIvStandbySms'", ImageView.class);
    target.mBtnInspectorSms = Utils.findRequiredViewAsType(source, R.id.btn_standby_sms, "field 'mBtnInspectorSms'", Button.class);
    target.mIvGangMasterAvatar = Utils.findRequiredViewAsType(source, R.id.iv_gang_master_avatar, "field 'mIvGangMasterAvatar'", ImageView.class);
    target.mLlMeasure = Utils.findRequiredViewAsType(source, R.id.ll_measure, "field 'mLlMeasure'", LinearLayout.class);
    target.mIvMeasureDetails = Utils.findRequiredViewAsType(source, R.id.iv_measure_details, "field 'mIvMeasureDetails'", ImageView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mIvPriceDetails = Utils.findRequiredViewAsType(source, R.id.iv_price_details, "field 'mIvPriceDetails'", ImageView.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    target.mTvEvaluateGanmaster = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_ganmaster, "field 'mTvEvaluateGanmaster'", TextView.class);
    target.mLlGangMasterInfo = Utils.findRequiredViewAsType(source, R.id.ll_gang_master_info, "field 'mLlGangMasterInfo'", LinearLayout.class);
    target.mLlMasterOperation = Utils.findRequiredViewAsType(source, R.id.ll_master_operation, "field 'mLlMasterOperation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildDetailsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGangMasterName = null;
    target.mTvNativePlace = null;
    target.mTvWorkingYears = null;
    target.mTvMeasure = null;
    target.mTvPrice = null;
    target.mBtnSigning = null;
    target.mIvStandbyPhone = null;
    target.mBtnInspectorPhone = null;
    target.mIvStandbySms = null;
    target.mBtnInspectorSms = null;
    target.mIvGangMasterAvatar = null;
    target.mLlMeasure = null;
    target.mIvMeasureDetails = null;
    target.mLlPrice = null;
    target.mIvPriceDetails = null;
    target.mBtnPay = null;
    target.mTvEvaluateGanmaster = null;
    target.mLlGangMasterInfo = null;
    target.mLlMasterOperation = null;
  }
}
