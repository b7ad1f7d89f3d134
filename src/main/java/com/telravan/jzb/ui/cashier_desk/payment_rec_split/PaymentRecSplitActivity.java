/*
 * Shows the paid split record for one order. The order number arrives as an intent extra, onCreate
 * asks the presenter to load it, and the presenter calls back showPaymentRecSplit. That callback
 * fills the header labels and hands the sub-order list to the adapter. The orderNum field serves
 * as both the request argument and the text of the order-number label. The adapter is created in
 * initView and used by showPaymentRecSplit, so it must exist before a result arrives.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_split;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.PaymentRecSplitAdapter;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;
import com.telravan.jzb.user.R;

import java.text.DecimalFormat;
import java.text.MessageFormat;

public class PaymentRecSplitActivity extends BaseMvpActivity implements PaymentRecSplitContract.View2 {

    /**
     * Key for the order number extra. handleIntent reads it, and both the load request and the
     * order-number label use that value.
     */
    public static final String ORDER_NUM_EXTRA = "EXTRA_ORDER_NUM";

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

    @BindView(R.id.tv_value_paid)
    TextView mTvPaidAmount;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    PaymentRecSplitAdapter adapter;

    /**
     * Set only from the intent extra and null when the extra is absent; that value goes as is to
     * the load request and the label.
     */
    private String orderNum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_rec_split;
    }

    @Override
    protected void handleIntent(Intent intent) {
        orderNum = intent.getStringExtra(ORDER_NUM_EXTRA);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // presenter is cast and used right after super.onCreate returns, so it must already be
        // set by then.
        super.onCreate(savedInstanceState);
        ((PaymentRecSplitPresenter) presenter).loadPaymentRecSplit(orderNum);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(index -> handleTopBarBtn(index));
    }

    /**
     * Only index 0 is handled, and it closes the screen; other button indexes do nothing.
     */
    private void handleTopBarBtn(int index) {
        switch (index) {
            case 0:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        adapter = new PaymentRecSplitAdapter(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PaymentRecSplitPresenter createPresenter() {
        return new PaymentRecSplitPresenter();
    }

    @Override
    public void showPaymentRecSplit(PaymentRecSplitEntity entity) {

        // Status and type labels get fixed text ("paid", "renovation order"), not values from the
        // entity.
        mTvPayStatus.setText("已支付");

        mTvMainOrderNum.setText(orderNum);

        mTvPayType.setText("装修订单");

        // Maps fund values 0 to 5 onto stage names: preparation, plumbing and electrical,
        // waterproofing, masonry and carpentry, completion stage, finished. Any other value leaves
        // the label's previous text in place.
        if (entity.getFund() == 0) {
            mTvPayFund.setText("准备阶段");
        } else if (entity.getFund() == 1) {
            mTvPayFund.setText("水电阶段");
        } else if (entity.getFund() == 2) {
            mTvPayFund.setText("防水阶段");
        } else if (entity.getFund() == 3) {
            mTvPayFund.setText("泥木阶段");
        } else if (entity.getFund() == 4) {
            mTvPayFund.setText("竣工阶段");
        } else if (entity.getFund() == 5) {
            mTvPayFund.setText("完工");
        }

        // The pattern keeps two decimals and at least one integer digit, with no grouping, so 12.5
        // shows as "12.50元" and 0.3 as "0.30元".
        DecimalFormat df = new DecimalFormat("##0.00");

        String payFee = df.format(entity.getPayFee());

        mTvPaidAmount.setText(MessageFormat.format("{0}元", payFee));

        // Replaces the list contents with this response's sub-orders.
        adapter.setData(entity.getSubOrderList());
    }

}
