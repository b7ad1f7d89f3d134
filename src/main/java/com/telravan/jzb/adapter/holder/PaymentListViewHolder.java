/*
 * Fills one row of the payment list from a payment entity: the fee with two decimals and a 元
 * suffix, the order kind, the project number, a stage label and an action label. The action area
 * reports one fixed click code through onItemViewClick, whether the payment is paid or not, so the
 * pay status is not carried by the code.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.PaymentListEntity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;

public class PaymentListViewHolder extends BaseViewHolder {


    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_fee)
    TextView tvPayFee;
    @BindView(R.id.tv_pay_jump)
    TextView tvPayJump;
    @BindView(R.id.ll_pay_jump)
    LinearLayout llPayJump;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_pay_fund)
    TextView tvPayFund;

    public PaymentListViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressLint("SetTextI18n")
    public void bindPayment(PaymentListEntity.PaymentListBean entity, int position){
//        0#未付款 1#已经付款

        DecimalFormat df = new DecimalFormat("##0.00");
        // With the "##0.00" pattern, a fee of 300 shows as "300.00元" and 0.5 as "0.50元".
        String formatFee = df.format(entity.getPayFee());
        tvPayFee.setText(String.format("%s元",String.valueOf(formatFee)));
        // Type 0 is labelled as a renovation order, and every other value, not just 1, is labelled
        // as a deposit order.
        if (entity.getType() == 0){
            tvPayType.setText("装修订单");
        }else {
            tvPayType.setText("定金订单");
        }
        tvOrderNum.setText(entity.getProjectNum());
//         0-准备 1-水电 2-防水 3-泥木 4-竣工，5完工，6定金
        if (entity.getFund() == 0){
            tvPayFund.setText("准备阶段");
        }else if ( entity.getFund() == 1){
            tvPayFund.setText("水电阶段");
        }else if ( entity.getFund() == 2){
            tvPayFund.setText("防水阶段");
        }else if ( entity.getFund() == 3){
            tvPayFund.setText("泥木阶段");
        }else if ( entity.getFund() == 4){
            tvPayFund.setText("竣工阶段");
        }else if ( entity.getFund() == 5){
            tvPayFund.setText("完工");
        }else if ( entity.getFund() == 6){
            tvPayFund.setText("定金");
        }


        // Status 0 shows a pay prompt and 1 shows a details prompt. Other values leave the label
        // unchanged.
        if (entity.getPayStatus() == 0){
            tvPayJump.setText("去付款");
        }else if (entity.getPayStatus() == 1){
            tvPayJump.setText("查看详情");
        }

        llPayJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemViewClick(600002);
            }
        });

    }
}
