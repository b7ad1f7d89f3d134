/*
 * Shows an order summary screen with three counts and the status of one order, inside a
 * pull-to-refresh layout. Once the activity is created, it attaches the refresh listener and asks
 * OrderPresenter to load. The initial load and every pull both call loadOrderHome, and the
 * presenter answers through showOrderHome or showError. Each of those ends the refresh with
 * success or failure. The last entity received is kept so that tapping the status row can open
 * BuildDetailsActivity for that order's pid.
 */
package com.telravan.jzb.ui.main.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.OrderHomeEntity;
import com.telravan.jzb.util.ProcessFormatter;
import com.telravan.jzb.util.ProcessStatusFormatter;
import com.telravan.jzb.ui.build_details.BuildDetailsActivity;
import com.telravan.jzb.ui.order_list.OrderListActivity;
import com.telravan.jzb.user.R;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends BaseFragment implements OrderContract.OrderView {
    @BindView(R.id.tv_enroll_quantity)
    TextView mTvEnrollQuantity;
    @BindView(R.id.tv_build_quantity)
    TextView mTvBuildQuantity;
    @BindView(R.id.tv_completion_quantity)
    TextView mTvCompletionQuantity;
    @BindView(R.id.ll_order_status)
    LinearLayout mLlOrderStatus;
    @BindView(R.id.tv_community_name)
    TextView mTvCommunityName;
    @BindView(R.id.tv_phase)
    TextView mTvPhase;
    @BindView(R.id.tv_state)
    TextView mTvState;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Stays null until the first showOrderHome call. Until then, taps on the status row do
     * nothing. It is still stored when all counts are zero and the row is hidden.
     */
    private OrderHomeEntity orderHomeEntity;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_community;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound by this callback, so the listener can be set here. The first
        // load runs right away instead of waiting for a pull.
        initRefreshLayout();
        ((OrderPresenter) presenter).loadOrderHome();
    }

    /**
     * Overrides must still return an OrderPresenter, because onActivityCreated and the refresh
     * callback cast presenter to it.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_btn_completion, R.id.iv_btn_sign_up, R.id.iv_btn_under_construction,R.id.ll_order_status,R.id.ll_decorate_order})
    public void onClick(View view) {
        // Each count button opens the same list screen and differs only in its "type" extra: sign
        // up sends 1, under construction sends 2, completion sends 3.
        switch (view.getId()) {
            case R.id.iv_btn_sign_up:
                Map<String,Object> signUpMap = new HashMap<>();
                signUpMap.put("type",1);
                IntentUtils.startActivity(getActivity(),OrderListActivity.class,signUpMap);
                break;

            case R.id.iv_btn_completion:
                Map<String,Object> completionMap = new HashMap<>();
                completionMap.put("type",3);
                IntentUtils.startActivity(getActivity(),OrderListActivity.class,completionMap);
                break;

            case R.id.iv_btn_under_construction:
                Map<String, Object> constructionMap = new HashMap<>();
                constructionMap.put("type",2);
                IntentUtils.startActivity(getActivity(),OrderListActivity.class,constructionMap);
                break;
            case R.id.ll_order_status:
                // Guards against tapping the row before any summary has loaded.
                if (orderHomeEntity != null) {
                    Map<String,Object> map = new HashMap<>();
                    // The detail screen is keyed by the pid of the order from the most recent
                    // summary.
                    map.put("pid",orderHomeEntity.getOrder().getPid());
                    IntentUtils.startActivity(getActivity(),BuildDetailsActivity.class,map);
                }
                break;
            case R.id.ll_decorate_order:
                // No extras are passed here, so OrderListActivity receives no "type" value.
                IntentUtils.startActivity(getActivity(),OrderListActivity.class);
                break;
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderHome(OrderHomeEntity entity) {
        orderHomeEntity = entity;
        // Concatenating with an empty string turns the number into its decimal text before it is
        // shown.
        this.mTvEnrollQuantity.setText(entity.getEnrollQuantity() + "");
        this.mTvBuildQuantity.setText(entity.getBuildQuantity() + "");
        this.mTvCompletionQuantity.setText(entity.getCompletionQuantity() + "");
        // With counts 0, 0 and 0 the status row is hidden and its texts are left as they were.
        // With counts such as 0, 1 and 0 it fills the community name, the phase formatted by
        // ProcessFormatter and the status formatted by ProcessStatusFormatter, then shows the row.
        if ((entity.getEnrollQuantity() == 0) && (entity.getBuildQuantity() == 0) && (entity.getCompletionQuantity() == 0)) {
            this.mLlOrderStatus.setVisibility(View.GONE);
        } else {
            this.mTvCommunityName.setText(entity.getOrder().getCommunityName());
            this.mTvPhase.setText(ProcessFormatter.format(entity.getOrder().getProcess()));
            this.mTvState.setText(ProcessStatusFormatter.format(entity.getOrder().getProcessStatus()));
            this.mLlOrderStatus.setVisibility(View.VISIBLE);
        }
        // Ends the spinner for both the initial load and a pull, marking it successful.
        mSmartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(error);
        // Marks the refresh as failed. The counts and status from any earlier load stay on screen.
        mSmartRefreshLayout.finishRefresh(false);
    }

    private void initRefreshLayout(){
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                ((OrderPresenter) presenter).loadOrderHome();
            }
        });
    }

    /**
     * Messages sent here are dropped. Load failures reach the user only through the toast in
     * showError.
     */
    @Override
    public void showMessage(String msg) {

    }
}
