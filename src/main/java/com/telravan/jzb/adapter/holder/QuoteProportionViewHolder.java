/*
 * Fills one row of a payment-ratio list from a QuoteProportionEntity.PaymentRatioListBean. It
 * shows the stage name, the ratio as a percentage, and the amounts with two decimals and a 元
 * suffix. An extra row, made of a layout, a divider and a label, appears only for two named
 * stages. For one of them the label is set to a fixed deposit-deduction text, and for the other it
 * is restored to the label the layout started with, which is captured on the first bind. The
 * payment time view is hidden when the bean has no time.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.QuoteProportionEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.user.R;

public class QuoteProportionViewHolder extends BaseViewHolder {
    @BindView(R.id.tv_stage_name)
    TextView mTvStageName;
    @BindView(R.id.tv_pay_proportion)
    TextView mTvPayProportion;
    @BindView(R.id.tv_proportion_money)
    TextView mTvProportionMoney;
    @BindView(R.id.tv_inc_and_dec_price)
    TextView mTvIncAndDecPrice;
    @BindView(R.id.tv_inc_dec)
    TextView mTvIncDec;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.tv_pay_condition)
    TextView mTvPayCondition;
    @BindView(R.id.ll_delay_price)
    LinearLayout mLlDelayPrice;
    @BindView(R.id.v_delay_price)
    View mVDelayPrice;
    @BindView(R.id.tv_delay_price)
    TextView mTvDelayPrice;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    /**
     * The label text mTvDelayPrice had before this holder changed it. It is kept so a row can be
     * relabelled back after the same holder was bound to a preparation-stage row.
     */
    private CharSequence mDelayLabel;

    public QuoteProportionViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindData(Context context, QuoteProportionEntity.PaymentRatioListBean bean, int position) {
        String stageName = bean.getProcessName();
        mTvStageName.setText(stageName);
        // Runs before any setText below. Otherwise, on a first bind for the preparation stage, the
        // saved label would already be the deposit text.
        if (mDelayLabel == null) {
            mDelayLabel = mTvDelayPrice.getText();
        }
        // stageName must not be null, since trim() is called on it. Any stage other than these two
        // hides the extra row and leaves mTvIncDec holding whatever it last showed.
        if (stageName.trim().equals("准备阶段")) {
            mLlDelayPrice.setVisibility(View.VISIBLE);
            mVDelayPrice.setVisibility(View.VISIBLE);
            mTvDelayPrice.setText("定金抵扣金额");
            // The deposit amount is shown as the bean gives it, with no decimal formatting and no
            // unit, unlike the completion-stage value.
            mTvIncDec.setText(bean.getDepositAmount());
        } else if (stageName.trim().equals("竣工阶段")) {
            mLlDelayPrice.setVisibility(View.VISIBLE);
            mVDelayPrice.setVisibility(View.VISIBLE);
            mTvDelayPrice.setText(mDelayLabel);
            mTvIncDec.setText(FormatUtil.formatDecimal(bean.getDelayPrice(), 2)+"元");
        } else {
            mLlDelayPrice.setVisibility(View.GONE);
            mVDelayPrice.setVisibility(View.GONE);
        }
        mTvPayProportion.setText(FormatUtil.formatDecimal(bean.getPaymentRatio(), 2)+"%");
        mTvProportionMoney.setText(FormatUtil.formatDecimal(bean.getAmountRatio(), 2)+"元");
        mTvIncAndDecPrice.setText(FormatUtil.formatDecimal(bean.getIncAndDecPrice(), 2)+"元");
        mTvPayPrice.setText(FormatUtil.formatDecimal(bean.getPaymentAmount(), 2)+"元");
        mTvPayCondition.setText(bean.getPaymentStatus());
        // TextUtils.isEmpty treats null and "" the same, so either one hides the time view instead
        // of showing a blank line.
        if (TextUtils.isEmpty( bean.getPaymentTime())) {
            mTvPayTime.setVisibility(View.GONE);
        } else {
            mTvPayTime.setVisibility(View.VISIBLE);
            mTvPayTime.setText(bean.getPaymentTime());
        }
    }
}
