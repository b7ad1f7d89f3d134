/*
 * Supervisor's check list screen. handleIntent reads pid, checkId and process. initData loads the
 * grouped items into the adapter. A "see details" tap on a child row asks for that child's failure
 * details, which appear in a dialog. Both requests report failures as a toast.
 */
package com.telravan.jzb.ui.sup_check_list;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.SupCheckListAdapter;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.entity.net.SupOffGradeDetailsEntity;
import com.telravan.jzb.user.R;

/**
 * The supervisor's check of "checkId" in project "pid" at stage "process": the checked items by
 * group with their status. "See details" on a failed item (event 1016, the item's index in the
 * row's tag) shows why it failed.
 */
public class SupCheckListActivity extends TopBarActivity<SupCheckListPresenter> implements SupCheckListContract.View {

    private SupCheckListAdapter adapter;
    /**
     * All three ids default to 0 when the extra is missing. pid and checkId are reused by the
     * details request.
     */
    private int pid;
    private int checkId;
    private int process;

    @Override
    protected SupCheckListPresenter createPresenter() {
        return new SupCheckListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sup_check_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // handleIntent must run before initView and initData, which read these values.
        pid = intent.getIntExtra("pid", 0);
        checkId = intent.getIntExtra("checkId", 0);
        process = intent.getIntExtra("process", 0);
    }

    @Override
    protected void initTopBar() {
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_sup_check_list);
        adapter = new SupCheckListAdapter(this);
        // The listener gets the tapped group item and the clicked view; position is not used.
        adapter.setOnItemClickListener((id, item, position, view) -> {
            // Only event 1016 is handled; other ids do nothing.
            if (id == 1016) {
                // The view's tag must be an Integer index into item's children, or the cast or get
                // throws. For example, tag 2 selects the third child of the group.
                SupCheckListEntity.CheckListBean.ChildrenBean child = item.getChildren().get((Integer) view.getTag());
                // Only itemId comes from the row; pid and checkId are this screen's.
                presenter.loadOffGradeDetails(pid, checkId, child.getItemId());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The three ids go to the request unchanged, including zeros from missing extras.
        presenter.loadCheckList(pid, checkId, process);
    }

    @Override
    public void showCheckList(SupCheckListEntity entity) {
        adapter.setData(entity.getCheckList());
    }

    @Override
    public void showOffGradeDetails(SupOffGradeDetailsEntity entity) {
        // The title is the two item names joined by a space. The message puts the check standard
        // and the failure reason on two lines. Each successful details request opens its own
        // dialog, and the OK button, having no listener, just closes it.
        new AlertDialog.Builder(this)
                .setTitle(entity.getOneItemName() + " " + entity.getTwoItemName())
                .setMessage("验收标准：" + entity.getCheckDesc() + "\n不合格原因：" + entity.getReasonDesc())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showError(String msg) {
        // Both requests share this toast, so the message does not say which one failed.
        ToastUtils.show(msg);
    }
}
