/*
 * Fills one payment-record row for a sub-order: a pay way label, the sub-payment fee with two
 * decimals and a 元 suffix, the transaction id behind a fixed prefix, and the date text as the
 * entity gives it. bindRecord writes every field on each call, so no text from an earlier bind
 * remains.
 */
package com.telravan.jzb.adapter.holder;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.holder.BaseViewHolder;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;

public class PaymentRecSplitViewHolder extends BaseViewHolder {

    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_order_num)
    TextView tvPayOrderNum;
    @BindView(R.id.tv_pay_real)
    TextView tvPayFee;
    @BindView(R.id.tv_date)
    TextView tvDate;


    public PaymentRecSplitViewHolder(View itemView) {
        super(itemView);

    }
    @SuppressLint("SetTextI18n")
    public void bindRecord(PaymentRecSplitEntity.SubOrderListBean entity, int position){

        // Only codes 0 to 3 are labelled here; 4 and above show an empty label. The other
        // split row labels codes 1 to 5.
        if (entity.getPayWay() == 0){
            tvPayWay.setText("未选择支付方式");
        }else if (entity.getPayWay() == 1){
            tvPayWay.setText("微信支付");
        }else if (entity.getPayWay() == 2){
            tvPayWay.setText("微信拆单支付");
        }else if (entity.getPayWay() == 3){
            tvPayWay.setText("支付宝支付");
        }else {
            tvPayWay.setText("");
        }

        DecimalFormat df = new DecimalFormat("##0.00");
        // This is the same two-decimal pattern as the other payment rows, so 20 shows as "20.00元".
        String formatFee = df.format(entity.getSubPayFee());
        tvPayFee.setText(String.format("%s元",String.valueOf(formatFee)));

        // String concatenation turns a null transaction id into the text "null" after the prefix.
        tvPayOrderNum.setText("支付号："+entity.getTransactionId());
        tvDate.setText(entity.getDateTime());
    }

}
