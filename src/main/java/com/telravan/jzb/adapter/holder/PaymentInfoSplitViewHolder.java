/*
 * Fills one row of a split-payment order list from a sub-order entity. bindSubOrder formats the
 * sub-order price to two decimals with a 元 suffix. It then shows one of two layouts: an unpaid
 * layout, whose two pay buttons report their clicks through onItemViewClick, or a paid layout that
 * names the pay way. The view fields are assigned by PaymentInfoSplitViewHolder_ViewBinding, so
 * bindSubOrder needs that binding to have run first.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;

public class PaymentInfoSplitViewHolder extends BaseViewHolder {


    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.btn_pay_wx)
    TextView btnWxPay;
    @BindView(R.id.btn_pay_alipay)
    TextView btnAlipayPay;
    @BindView(R.id.rv_payment_info_split_item)
    RelativeLayout rvPaymentInfoSplitItem;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.rv_already_payment_info_split_item)
    RelativeLayout rvAlreadyPaymentInfoSplitItem;
    @BindView(R.id.tv_already_pay_fee)
    TextView tvAlreadyPayFee;
    @BindView(R.id.tv_already_pay_mode)
    TextView tvAlreadyPayMode;

    public PaymentInfoSplitViewHolder(final View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindSubOrder(PaymentSplitOrderInfoEntity.SubOrderListBean entity, int position) {
//        0#未付款  1#已付款

        DecimalFormat df = new DecimalFormat("##0.00");
        // The pattern keeps at least one integer digit, exactly two decimals and no grouping. So 5
        // gives "5.00", 0.5 gives "0.50" and 1234.5 gives "1234.50". Both branches reuse this
        // string.
        String formatFee = df.format(entity.getPrice());

        // Status 0 means unpaid, and every other value, not only 1, takes the paid branch.
        // Visibility is set in both branches so that a row bound earlier to an item in the other
        // state switches layouts correctly.
        if (entity.getSubPayStatus() == 0){
            btnWxPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two pay buttons report different codes so a listener can tell WeChat
                    // from Alipay. These listeners are attached only in the unpaid branch and are
                    // replaced on each unpaid bind.
                    onItemViewClick(600000);
                }
            });
            btnAlipayPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemViewClick(600001);
                }
            });
            rvPaymentInfoSplitItem.setVisibility(View.VISIBLE);
            rlPay.setVisibility(View.VISIBLE);
            rvAlreadyPaymentInfoSplitItem.setVisibility(View.GONE);
            tvPayFee.setText(String.format("%s元",String.valueOf(formatFee)));


        }else {
            rvPaymentInfoSplitItem.setVisibility(View.GONE);
            rlPay.setVisibility(View.GONE);
            rvAlreadyPaymentInfoSplitItem.setVisibility(View.VISIBLE);
            tvAlreadyPayFee.setText(String.format("%s元",String.valueOf(formatFee)));
            // Pay way codes 1 to 5 each map to a label. Any other code leaves whatever text the
            // view already held from an earlier bind.
            if (entity.getPayWay() == 1){
                tvAlreadyPayMode.setText("微信支付");
            }else if (entity.getPayWay() == 2){
                tvAlreadyPayMode.setText("微信拆单支付");
            }else if (entity.getPayWay() == 3){
                tvAlreadyPayMode.setText("支付宝支付");
            }else if (entity.getPayWay() == 4){
                tvAlreadyPayMode.setText("线下支付");
            }else if (entity.getPayWay() == 5){
                tvAlreadyPayMode.setText("无支付");
            }
        }


    }

}
