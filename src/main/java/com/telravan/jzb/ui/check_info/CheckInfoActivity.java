/*
 * Lists the checks for one pid and routes a tap on a check to the screen for its kind. pid comes
 * from the launching intent, and the presenter loads the check info for it. showCheckInfo replaces
 * the held list and passes it to the adapter, and errors appear as a toast. Taps reach onItemClick
 * through the adapter's listener, registered in initRecyclerView, and open one of three detail
 * screens with pid and the check's id.
 */
package com.telravan.jzb.ui.check_info;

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
import com.telravan.jzb.adapter.CheckInfoAdapter;
import com.telravan.jzb.entity.net.CheckInfoEntity;
import com.telravan.jzb.ui.master_self_details.MasterSelfDetailsActivity;
import com.telravan.jzb.ui.owner_off_grade_details.OwnerOffGradeDetailsActivity;
import com.telravan.jzb.ui.sup_check_list.SupCheckListActivity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckInfoActivity extends BaseMvpActivity implements OnItemClickListener<CheckInfoEntity.CheckInfoListBean>, CheckInfoContract.View {


    @BindView(R.id.rv_work_daily)
    RecyclerView mRvWorkDaily;
    @BindView(R.id.top_bar)
    TopBar mTopBar;

    private CheckInfoAdapter adapter;
    private int pid;
    private List<CheckInfoEntity.CheckInfoListBean> checkInfoList = new ArrayList<>();

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_info;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter and its click listener are set up before loading, since showCheckInfo writes
        // into the adapter when data arrives.
        initRecyclerView();
        ((CheckInfoPresenter) presenter).loadCheckInfo(pid);
    }

    @Override
    protected CheckInfoPresenter createPresenter() {
        return new CheckInfoPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra gives pid 0, which is still sent to the server and forwarded to each
        // detail screen.
        pid = intent.getIntExtra("pid", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int btnIndex) {
                // Button index 0 closes the screen; other indices do nothing.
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
    public void showCheckInfo(CheckInfoEntity checkInfoEntity) {
        // The held list is replaced by the response's list, not merged with earlier results.
        checkInfoList = checkInfoEntity.getCheckInfoList();
        adapter.setData(checkInfoList);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onItemClick(int type, CheckInfoEntity.CheckInfoListBean checkInfoListBean, int position, View view) {
        // Only a type value of 1015 is acted on. Any other value does nothing.
        switch (type) {
            // The tag read below must be an Integer that indexes this item's getItems(); a
            // non-Integer tag or an out-of-range index throws instead of being ignored.
            case 1015:
                // the clicked item's index is stored in the view's tag
                switch (checkInfoListBean.getItems().get((Integer) view.getTag()).getCheckType()) {
                    // Check type 0 opens MasterSelfDetailsActivity with pid and the sub-item's
                    // checkId.
                    case 0:
                        Map<String, Object> map = new HashMap<>();
                        map.put("pid", pid);
                        map.put("checkId", checkInfoListBean.getItems().get((Integer) view.getTag()).getCheckId());
                        IntentUtils.startActivity(this, MasterSelfDetailsActivity.class, map);
                        break;
                    // Check type 1 also sends the sub-item's process. For example, a tag of 2 with
                    // check type 1 opens SupCheckListActivity with the checkId and process of
                    // getItems().get(2).
                    case 1:
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("pid", pid);
                        map1.put("checkId", checkInfoListBean.getItems().get((Integer) view.getTag()).getCheckId());
                        map1.put("process", checkInfoListBean.getItems().get((Integer) view.getTag()).getProcess());
                        IntentUtils.startActivity(this, SupCheckListActivity.class, map1);
                        break;
                    // Check type 2 sends the same pid and checkId pair as type 0; any other check
                    // type opens nothing.
                    case 2:
                        Map<String, Object> map3 = new HashMap<>();
                        map3.put("pid", pid);
                        map3.put("checkId", checkInfoListBean.getItems().get((Integer) view.getTag()).getCheckId());
                        IntentUtils.startActivity(this, OwnerOffGradeDetailsActivity.class, map3);
                        break;
                }
                break;
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new CheckInfoAdapter(this);
        // Registering this activity is what routes the adapter's taps to onItemClick.
        adapter.setOnItemClickListener(this);
        mRvWorkDaily.setLayoutManager(layoutManager);
        mRvWorkDaily.setAdapter(adapter);
    }
}
