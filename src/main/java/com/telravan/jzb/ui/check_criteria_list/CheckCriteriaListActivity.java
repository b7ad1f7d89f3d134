/*
 * Lists check criteria under one parent id and opens the details screen for a tapped child item.
 * handleIntent reads the parent id from the "pid" extra. onCreate builds the list and then asks
 * the presenter to load criteria for that id, and the presenter answers with showCriteriaList or
 * showError. The same parent id goes on to the details screen together with the tapped child's id.
 */
package com.telravan.jzb.ui.check_criteria_list;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.CheckCriteriaListAdapter;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;
import com.telravan.jzb.ui.check_criteria_list_details.CheckCriteriaListDetailsActivity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCriteriaListActivity extends BaseMvpActivity
        implements OnItemClickListener<CheckCriteriaListEntity.CriteriaListBean>, CheckCriteriaListContract.View2 {

    /**
     * Read from the "pid" extra, defaulting to 0 when absent; used both for loading and as the
     * details screen's "pid".
     */
    private int parentId;

    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.rv_work_daily)
    RecyclerView mRvWorkDaily;

    private List<CheckCriteriaListEntity.CriteriaListBean> criteriaList = new ArrayList<>();

    private CheckCriteriaListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_criteria_list;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is created here, before the load starts, so it exists when showCriteriaList
        // delivers data.
        initRecyclerView();

        ((CheckCriteriaListPresenter) presenter).loadCriteriaList(parentId);
    }

    @Override
    protected CheckCriteriaListPresenter createPresenter() {
        return new CheckCriteriaListPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        parentId = intent.getIntExtra("pid", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int index) {
                // Only button index 0 reacts, by closing the screen.
                if (index == 0){
                    finish();
                }
            }
        });
    }

    @Override
    public void showCriteriaList(CheckCriteriaListEntity entity) {
        // The field is replaced by the entity's list, which the adapter then shows.
        criteriaList = entity.getCriteriaList();
        adapter.setData(criteriaList);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onItemClick(int childViewId, CheckCriteriaListEntity.CriteriaListBean datas, int index, View v) {
        // 1017 marks a click on a child item; the view's tag holds the child's position
        if (childViewId == 1017){
            // The tag must hold an Integer position into this criterion's children. For example,
            // tag 2 selects the third child, whose id is forwarded.
            CheckCriteriaListEntity.CriteriaListBean.ChildrenBean bean = datas.getChildren().get((Integer) v.getTag());
            int id = bean.getId();

            // The keys are the extra names for the details screen; "pid" matches the key this
            // screen reads in handleIntent.
            Map<String, Object> map = new HashMap<>();
            map.put("pid", parentId);
            map.put("itemId", id);

            IntentUtils.startActivity(this, CheckCriteriaListDetailsActivity.class, map);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManger = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CheckCriteriaListAdapter(this);
        adapter.setOnItemClickListener(this);

        mRvWorkDaily.setLayoutManager(linearLayoutManger);
        mRvWorkDaily.setAdapter(adapter);

    }
}
