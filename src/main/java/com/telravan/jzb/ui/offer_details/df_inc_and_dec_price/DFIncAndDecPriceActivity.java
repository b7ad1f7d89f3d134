/*
 * Screen that lists the added and reduced price items of one quote. handleIntent reads pid and
 * gid, initView builds the list, and initData asks the presenter for the data. The presenter then
 * calls showIncAndDecPrice or showError.
 */
package com.telravan.jzb.ui.offer_details.df_inc_and_dec_price;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.DFIncAndDecPriceAdapter;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;
import com.telravan.jzb.user.R;

/**
 * The added and reduced price items of the quote of "pid"/"gid", one row per process stage.
 */
public class DFIncAndDecPriceActivity extends TopBarActivity<DFIncAndDecPricePresenter>
        implements DFIncAndDecPriceContract.View {

    private DFIncAndDecPriceAdapter adapter;
    /**
     * pid and gid are set only in handleIntent and are read later by initData for the request.
     */
    private int pid;
    private int gid;

    @Override
    protected DFIncAndDecPricePresenter createPresenter() {
        return new DFIncAndDecPricePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_df_inc_and_dec_price;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra gives 0, which is sent to the server as it is.
        pid = intent.getIntExtra("pid", 0);
        gid = intent.getIntExtra("gid", 0);
    }

    @Override
    protected void initTopBar() {
        // Only the button at index 0 closes the screen; other indices are ignored.
        topBar.setTopBarBtnPressListener(index -> {
            if (index == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_inc_and_dec_price);
        // The adapter has to exist before initData, because showIncAndDecPrice writes into it.
        adapter = new DFIncAndDecPriceAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // This uses the ids that handleIntent stored.
        presenter.loadIncAndDecPrice(pid, gid);
    }

    @Override
    public void showIncAndDecPrice(DFIncAndDecPriceEntity entity) {
        // Each row shows one entry of getIncAndDecList(), one per process stage.
        adapter.setData(entity.getIncAndDecList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }
}
