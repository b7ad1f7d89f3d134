/*
 * Shows the cashier desk, a two-tab list of payment orders, and opens a detail screen when an item
 * is tapped. The selected tab index doubles as the catalog sent to the presenter's
 * loadPaymentList, so tab 0 asks for unpaid orders and tab 1 for paid ones. Tab changes,
 * pull-to-refresh and a return to this screen while the unpaid tab is selected all reload the
 * list. The presenter answers through onPaymentListLoaded or onPaymentListFailed, and both of
 * these end the refresh animation. Tapped items are routed by pay status and split flag to one of
 * four activities.
 */
package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.PaymentListAdapter;
import com.telravan.jzb.entity.net.PaymentListEntity;
import com.telravan.jzb.ui.cashier_desk.payment_info.PaymentInfoActivity;
import com.telravan.jzb.ui.cashier_desk.payment_info_split.PaymentInfoSplitActivity;
import com.telravan.jzb.ui.cashier_desk.payment_rec_normal.PaymentRecNormActivity;
import com.telravan.jzb.ui.cashier_desk.payment_rec_split.PaymentRecSplitActivity;
import com.telravan.jzb.user.R;

import java.util.HashMap;
import java.util.Map;

/**
 * message: 收银台
 */
public class CashierDeskActivity extends BaseMvpActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener<PaymentListEntity.PaymentListBean>, CashierDeskContract.CashierDeskView {


    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tb_quote)
    TabLayout mTbQuote;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Created in initView; onPaymentListLoaded replaces its whole data set on each load.
     */
    PaymentListAdapter adapter;
    /**
     * Index of the current tab, reused as the catalog argument for every reload; starts at 0, the
     * unpaid tab that initTabs adds first.
     */
    private int selectedTab = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tabs are added here, so mTbQuote must already be bound when super.onCreate returns.
        initTabs();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the unpaid tab reloads on resume, so coming back from a payment screen refreshes
        // orders whose status may have changed; the paid tab keeps its last result.
        if (selectedTab == 0) {
            ((CashierDeskPresenter) presenter).loadPaymentList(0);
        }
    }

    protected CashierDeskPresenter createPresenter() {
        return new CashierDeskPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new PaymentListAdapter(this);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {


        mTopBar.setTopBarBtnPressListener(action -> {
            onTopBarAction(action);
        });

        mTbQuote.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is stored before loading so that later refreshes and resumes ask for the
                // same catalog.
                selectedTab = tab.getPosition();
                ((CashierDeskPresenter) presenter).loadPaymentList(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 顶部导航栏响应事件
     *
     * @param action
     */
    private void onTopBarAction(int action) {

        // Action 0 closes the screen; any other top bar action is ignored.
        if (action == 0) {
            finish();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_desk;
    }

    @Override
    protected void releaseResources() {

    }

    private void initTabs() {

        // Order matters: position 0 must stay 待支付 and position 1 已支付, because the position is sent
        // as the catalog.
        String titles[] = new String[]{"待支付", "已支付"};

        for (int i = 0; i < titles.length; i++) {
            mTbQuote.addTab(mTbQuote.newTab().setText(titles[i]));
        }

    }
    @Override
    public void onItemClick(int role,PaymentListEntity.PaymentListBean item, int position, View view) {

        // Clicks reported with any role other than 600002 are dropped.
        if (role != 600002) {
            return;
        }

        if (item.getPayStatus() == 0) {
            // Unpaid and not split: the detail page gets the order number, the type and link type
            // 1; a link type other than 0 stops PaymentInfoActivity from opening the foreman
            // evaluation after a completion-stage payment.
            if (item.getSplitOrderFlag() == 0) {  // 0:未拆单
                Map<String, Object> data = new HashMap<>();
                data.put(PaymentInfoActivity.KEY_ORDER_NUM, item.getOrderNum());
                data.put(PaymentInfoActivity.KEY_PAY_TYPE, item.getType());
                data.put(PaymentInfoActivity.KEY_LINK_TYPE, 1);
                IntentUtils.startActivity(this, PaymentInfoActivity.class, data);
            } else if (item.getSplitOrderFlag() == 1) {  //  1:拆单了
                Map<String, Object> data = new HashMap<>();
                // Same key string as PaymentInfoActivity.KEY_ORDER_NUM, which the split page
                // receives from both screens.
                data.put("EXTRA_ORDER_NUM", item.getOrderNum());
                data.put(PaymentInfoActivity.KEY_LINK_TYPE, 1);
                IntentUtils.startActivity(this, PaymentInfoSplitActivity.class, data);
            }
        } else if (item.getPayStatus() == 1) { // 已支付
            // Paid orders open the payment record pages instead; a pay status or split flag other
            // than 0 or 1 does nothing.
            if (item.getSplitOrderFlag() == 0) { // 未拆单
                Map<String, Object> data = new HashMap<>();
                data.put("EXTRA_ORDER_NUM", item.getOrderNum());
                data.put("EXTRA_PAY_TYPE", item.getType());
                IntentUtils.startActivity(this, PaymentRecNormActivity.class, data);
            } else if (item.getSplitOrderFlag() == 1) {
                Map<String, Object> data = new HashMap<>();
                data.put("EXTRA_ORDER_NUM", item.getOrderNum());
                IntentUtils.startActivity(this, PaymentRecSplitActivity.class, data);
            }
        }

    }

    @Override
    public void onPaymentListLoaded(PaymentListEntity paymentListEntity) {
        adapter.setData(paymentListEntity.getPaymentList());
        // The refresh animation is stopped here and in onPaymentListFailed, whether the load came
        // from a pull, a tab change or onResume.
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void onPaymentListFailed(String msg) {
        ToastUtils.show(msg);
        mSmartRefreshLayout.finishRefresh(false);
    }

    /**
     * Reloads the current tab for the SwipeRefreshLayout callback, the same call the
     * SmartRefreshLayout listener in initRefresh makes.
     */
    @Override
    public void onRefresh() {
        ((CashierDeskPresenter) presenter).loadPaymentList(selectedTab);
    }

    private void initRefresh() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((CashierDeskPresenter) presenter).loadPaymentList(selectedTab);
            }
        });

    }
}
