/*
 * Shows the criteria under one parent item. The screen reads pid and itemId from the launching
 * intent, sets up a vertical list, then asks its presenter to load details for that pair. A
 * successful load arrives through showDetails, which fills the parent-name label and gives the
 * criteria list to the adapter. A failed load arrives through showError as a toast. The top bar's
 * first button closes the screen.
 */
package com.telravan.jzb.ui.check_criteria_list_details;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.CheckCriteriaListDetailAdapter;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.List;

public class CheckCriteriaListDetailsActivity extends BaseMvpActivity implements CheckCriteriaListDetailsContract.View {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.rv_work_daily)
    RecyclerView mRvWorkDaily;
    @BindView(R.id.tv_one_item_name)
    TextView mTvOneItemName;

    private CheckCriteriaListDetailAdapter adapter;
    private int pid;
    private int itemId;
    private List<CheckCriteriaListDetailsEntity.CriteriaListBean> criteriaList = new ArrayList<>();
    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_criteria_list_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the load starts, because showDetails writes into it as
        // soon as a result is delivered.
        initRecyclerView();
        ((CheckCriteriaListDetailsPresenter) presenter).loadDetails(pid, itemId);
    }

    @Override
    protected CheckCriteriaListDetailsPresenter createPresenter() {
        return new CheckCriteriaListDetailsPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras fall back to 0, so a launch without pid or itemId still requests details,
        // using 0 for each.
        pid = intent.getIntExtra("pid", 0);
        itemId = intent.getIntExtra("itemId", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int btnIndex) {
                // Only button index 0 is handled, and it closes the screen; any other index is
                // ignored.
                switch (btnIndex) {
                    case 0:
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void showDetails(CheckCriteriaListDetailsEntity checkCriteriaListDetailsEntity) {
        // The label is made visible only once data arrives, and its text is the parent name from
        // the response.
        mTvOneItemName.setVisibility(View.VISIBLE);
            mTvOneItemName.setText(checkCriteriaListDetailsEntity.getParentName());
        adapter.setData(checkCriteriaListDetailsEntity.getCriteriaList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    private void initRecyclerView() {
        // The list is vertical and not reversed, so criteria appear top to bottom in the order the
        // adapter holds them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CheckCriteriaListDetailAdapter(this);
        mRvWorkDaily.setLayoutManager(layoutManager);
        mRvWorkDaily.setAdapter(adapter);
    }
}
