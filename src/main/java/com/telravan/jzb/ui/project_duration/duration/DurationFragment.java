/*
 * Shows a project's build-period details and lets the user approve or reject a pending delay
 * application. onActivityCreated reads the project id from the arguments, hides the scroll view,
 * sets up the list and asks DurationPresenter to load; the presenter then calls back
 * showBuildPeriod or showBuildPeriodError. Each button click sends an approval decision through
 * the presenter, and a successful decision hides the application panel and reloads the same
 * project. projectId and buildPeriod are the state these steps share.
 */
package com.telravan.jzb.ui.project_duration.duration;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldator.common.base.BaseFragment;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.DurationAdapter;
import com.telravan.jzb.entity.net.BuildPeriodEntity;
import com.telravan.jzb.user.R;

public class DurationFragment extends BaseFragment<DurationPresenter> implements DurationContract.DurationView {
    /**
     * Read from the "pid" argument and reused for every load and every approval request.
     */
    private int projectId;
    private DurationAdapter adapter;
    /**
     * The last entity shown; onClick takes the pending application's delay id from it, so a
     * decision can only be sent after a load has succeeded.
     */
    private BuildPeriodEntity buildPeriod;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_project_duration;
    }

    @Override
    protected DurationPresenter createPresenter() {
        return new DurationPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // The assert only takes effect when assertions are enabled; Bundle.getInt returns 0 if the
        // "pid" key is absent.
        assert bundle != null;
        projectId = bundle.getInt("pid");
        // Kept hidden until showBuildPeriod has filled every field, so no blank values show while
        // the request is in flight.
        mSvSuration.setVisibility(View.GONE);
        // Must run before the load, because showBuildPeriod calls adapter.setData.
        initRecyclerView();
        presenter.loadBuildPeriod(projectId);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showBuildPeriod(BuildPeriodEntity entity) {
        buildPeriod = entity;
        //视图显示
        if (entity.getDelayList() == null || entity.getDelayList().isEmpty()){
            mRlNoPlannedConstruction.setVisibility(View.VISIBLE);
            mRvProjectDuration.setVisibility(View.GONE);
        }else {
            mRlNoPlannedConstruction.setVisibility(View.GONE);
            mRvProjectDuration.setVisibility(View.VISIBLE);
        }

        //合同工期-当前工期
        mTvContractSumPrice.setText(entity.getCurrPeriod()+"天");
        //计划工期
        mTvPlannedConstructionDay.setText(entity.getPrePeriod()+"天");
        //列表
        adapter.setData(entity.getDelayList());
        //起止时间
        if (entity.getStartDate() == null && entity.getEndDate() == null){
            // Both dates must be missing for the views to be hidden; if only one is present, both
            // views are shown, each with whatever its getter returns.
            mTvStartDate.setVisibility(View.GONE);
            mTvEndDate.setVisibility(View.GONE);
        }else {
            mTvStartDate.setText(entity.getStartDate());
            mTvEndDate.setText(entity.getEndDate());
            mTvStartDate.setVisibility(View.VISIBLE);
            mTvEndDate.setVisibility(View.VISIBLE);
        }
        //工期审核
        BuildPeriodEntity.ApplyInfoBean applyInfo = entity.getApplyInfo();
        // With an application present, its delay days, remark, dates and total are written, e.g. a
        // total of 12 days shows as 共12天; with none, the whole application panel is hidden
        // instead.
        if (applyInfo != null){
            //延期天数
            mTvDelayDays.setText(applyInfo.getDelayDays()+"天");
            //申请工期说明
            mTvRemark.setText(applyInfo.getRemark());
            //申请时间
            mTvApplyStart.setText(applyInfo.getStartDate());
            mTvApplyEnd.setText(applyInfo.getEndDate());
            //审核天数
            mTvTotalDays.setText("共"+applyInfo.getTotalDays()+"天");
        }else {
            mLlDelayApply.setVisibility(View.GONE);
        }
        // Revealed only after every field above has been set.
        mSvSuration.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApproveDelayError(String message) {
        // Approval and load failures both show the presenter's message as a short toast.
        ToastUtils.showShort(message);
    }

    @Override
    public void showBuildPeriodError(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onDelayApproved() {
        // The panel is hidden at once, before the reload finishes, and the reload then refreshes
        // the period figures from the server.
        ToastUtils.showShort("延期审批成功");
        mLlDelayApply.setVisibility(View.GONE);
        //重新加载
        presenter.loadBuildPeriod(projectId);
    }

    @Override
    public void showError(String message) {

    }

    @OnClick({R.id.btn_disagreen, R.id.btn_agree})
    public void onClick(View view) {
        // The two checks compare against different ids, so at most one request goes out per click:
        // disagree sends status 2, agree sends status 1, both with the delay id of the application
        // held in buildPeriod.
        int i = view.getId();
        if (i == R.id.btn_disagreen) {
            //不同意延期
            presenter.approveDelay(projectId,buildPeriod.getApplyInfo().getDelayId(),2);
        }
        if (i == R.id.btn_agree) {
            //同意延期
            presenter.approveDelay(projectId,buildPeriod.getApplyInfo().getDelayId(),1);
        }
    }

    /*------------------------------------lay-------------------------------------*/
    @BindView(R.id.rv_project_duration)
    RecyclerView mRvProjectDuration;
    @BindView(R.id.tv_contract_sum_price)
    TextView mTvContractSumPrice;
    @BindView(R.id.tv_planned_construction_day)
    TextView mTvPlannedConstructionDay;
    @BindView(R.id.rl_no_planned_construction)
    RelativeLayout mRlNoPlannedConstruction;
    @BindView(R.id.tv_start_date)
    TextView mTvStartDate;
    @BindView(R.id.tv_end_date)
    TextView mTvEndDate;
    @BindView(R.id.tv_delay_days)
    TextView mTvDelayDays;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_apply_start)
    TextView mTvApplyStart;
    @BindView(R.id.tv_apply_end)
    TextView mTvApplyEnd;
    @BindView(R.id.tv_total_days)
    TextView mTvTotalDays;
    @BindView(R.id.ll_delay_apply)
    LinearLayout mLlDelayApply;
    @BindView(R.id.sv_duration)
    ScrollView mSvSuration;

    /**
     * Builds a vertical, non-reversed list; the adapter created here must exist before
     * showBuildPeriod calls setData on it.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new DurationAdapter(getActivity());
        mRvProjectDuration.setLayoutManager(layoutManager);
        mRvProjectDuration.setAdapter(adapter);
    }
}
