/*
 * Shows the receipt for one completed normal payment. The order number and pay type arrive as
 * Intent extras, handleIntent stores them, and onCreate sends them to the presenter. When the
 * presenter calls back showPaymentRec, the activity maps the entity's numeric codes to fixed
 * Chinese labels and fills the bound text views. Top bar action 0 closes the page.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_normal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.entity.net.PaymentRecNormalEntity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;

public class PaymentRecNormActivity extends BaseMvpActivity implements PaymentRecNormContract.PaymentRecNormContractView {

    /**
     * Keys a caller must put on the Intent; the receipt request is built from the values read
     * under them.
     */
    public static final String EXTRA_ORDER_NUM = "EXTRA_ORDER_NUM";
    public static final String EXTRA_PAY_TYPE = "EXTRA_PAY_TYPE";

    private String orderNum;
    /**
     * Defaults to 0 when the EXTRA_PAY_TYPE extra is absent, and is sent to the presenter as the
     * type argument.
     */
    private int payType;

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_sub_value_order_num)
    TextView mTvMainOrderNum;
    @BindView(R.id.tv_sub_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_sub_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_sub_pay_fund)
    TextView mTvPayFund;
    @BindView(R.id.tv_pay_fee)
    TextView mTvPayFee;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_pay_order_num)
    TextView tvPayOrderNum;
    @BindView(R.id.tv_pay_real)
    TextView tvPayReal;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @Override
    protected PaymentRecNormPresenter createPresenter() {
        return new PaymentRecNormPresenter();
    }

    /**
     * orderNum and payType are only assigned in handleIntent. The load below sends whatever
     * they hold once super.onCreate returns.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PaymentRecNormPresenter) presenter).loadPaymentRec(orderNum, payType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_rec_normal;
    }

    @Override
    protected void handleIntent(final Intent intent) {
        orderNum = intent.getStringExtra(EXTRA_ORDER_NUM);
        payType = intent.getIntExtra(EXTRA_PAY_TYPE, 0);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(action -> handleTopBarAction(action));
    }

    private void handleTopBarAction(int action) {
        // button 0 closes the page
        if (action == 0) {
            finish();
        }
    }

    @Override
    public void showPaymentRec(PaymentRecNormalEntity paymentRecNormalEntity) {
        // The status label is fixed here and not read from the entity.
        mTvPayStatus.setText("已支付");
        mTvMainOrderNum.setText(orderNum);
        // Only types 0 and 1 have labels; any other value leaves the text the layout already gave
        // the view.
        if (paymentRecNormalEntity.getType() == 0) {
            mTvPayType.setText("装修订单");
        } else if (paymentRecNormalEntity.getType() == 1) {
            mTvPayType.setText("装修定金");
        }
        // Fund codes 0 to 6 each map to one stage label; a code outside that range leaves the
        // view's existing text.
        if (paymentRecNormalEntity.getFund() == 0) {
            mTvPayFund.setText("准备阶段");
        } else if (paymentRecNormalEntity.getFund() == 1) {
            mTvPayFund.setText("水电阶段");
        } else if (paymentRecNormalEntity.getFund() == 2) {
            mTvPayFund.setText("防水阶段");
        } else if (paymentRecNormalEntity.getFund() == 3) {
            mTvPayFund.setText("泥木阶段");
        } else if (paymentRecNormalEntity.getFund() == 4) {
            mTvPayFund.setText("竣工阶段");
        } else if (paymentRecNormalEntity.getFund() == 5) {
            mTvPayFund.setText("完工");
        } else if (paymentRecNormalEntity.getFund() == 6) {
            mTvPayFund.setText("定金");
        }

        // The pattern keeps at least one integer digit and exactly two decimals with no grouping,
        // so 12.5 becomes "12.50", 0.5 becomes "0.50" and 1234.567 becomes "1234.57".
        DecimalFormat df = new DecimalFormat("##0.00");
        String payFee = df.format(paymentRecNormalEntity.getPayFee());

        // The yuan suffix is added to the already formatted string; String.valueOf on a String
        // returns it unchanged.
        mTvPayFee.setText(String.format("%s元", String.valueOf(payFee)));

        // Pay way codes 0 to 5 map to labels; any other value leaves the view's text as it was.
        if (paymentRecNormalEntity.getPayWay() == 0) {
            tvPayWay.setText("未选择");
        } else if (paymentRecNormalEntity.getPayWay() == 1) {
            tvPayWay.setText("微信支付");
        } else if (paymentRecNormalEntity.getPayWay() == 2) {
            tvPayWay.setText("拆单支付");
        } else if (paymentRecNormalEntity.getPayWay() == 3) {
            tvPayWay.setText("支付宝支付");
        } else if (paymentRecNormalEntity.getPayWay() == 4) {
            tvPayWay.setText("线下支付");
        } else if (paymentRecNormalEntity.getPayWay() == 5) {
            tvPayWay.setText("无支付");
        }

        // The amount paid shows the same formatted fee as above, not a separate field.
        tvPayReal.setText(String.format("%s元", String.valueOf(payFee)));
        // String.format prints a null transaction id as the text "null" after the prefix.
        tvPayOrderNum.setText(String.format("支付号：%s", paymentRecNormalEntity.getTransactionId()));

        tvDate.setText(paymentRecNormalEntity.getDateTime());
    }
}
