/*
 * Loads the quote for the pid and gid extras, lists its groups and keeps the sum label in step
 * with them. A group tap sends its items, position and name to the editor screen; onActivityResult
 * writes the returned items and price into that group, redraws its row and recomputes the sum from
 * the adapter's data.
 */
package com.telravan.jzb.ui.offer_details.df_freedom_offer;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.beldator.common.base.TopBarActivity;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.FreedomOfferAdapter;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.ui.offer_details.freedom_offer_single.DF_FreedomOfferSingleActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The routine (freedom) quote of "pid"/"gid": its price groups and their total. A tap on a group
 * opens DF_FreedomOfferSingleActivity, whose result (the group's items, position and sum) updates
 * that group and the total.
 */
public class DF_FreedomOfferActivity extends TopBarActivity<DF_FreedomOfferPresenter>
        implements DF_FreedomOfferContract.View {

    /**
     * Request code of the single-group editor; results carrying any other code are ignored.
     */
    private static final int REQUEST_SINGLE = 1;

    private FreedomOfferAdapter adapter;
    private TextView tvSumPrice;
    private int pid;
    private int gid;

    @Override
    protected DF_FreedomOfferPresenter createPresenter() {
        return new DF_FreedomOfferPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_df_freedom_offer;
    }

    @Override
    protected void handleIntent(Intent intent) {
        pid = intent.getIntExtra("pid", 0);
        gid = intent.getIntExtra("gid", 0);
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
        tvSumPrice = findViewById(R.id.tv_freedom_offer_sum);
        RecyclerView recyclerView = findViewById(R.id.rv_freedom_offer);
        adapter = new FreedomOfferAdapter(this);
        adapter.setOnItemClickListener((id, item, position, view) -> {
            // Only click id 1003 opens the editor; other ids do nothing.
            if (id == 1003) {
                List<FreedomOfferEntity.PriceListBean.ChildrenOneBean> children = item.getChildrenOne();
                Intent intent = new Intent(this, DF_FreedomOfferSingleActivity.class);
                // The position goes out and comes back so the result finds its row.
                intent.putExtra("position", position);
                // A null child list is sent as an empty one; an ArrayList is put in either way,
                // being Serializable.
                intent.putExtra("childrenBeanXList", children == null ? new ArrayList<>() : new ArrayList<>(children));
                intent.putExtra("nameTitle", item.getName());
                startActivityForResult(intent, REQUEST_SINGLE);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.loadFreedomOffer(pid, gid);
    }

    @Override
    public void showFreedomOffer(FreedomOfferEntity entity) {
        adapter.setData(entity.getPriceList());
        showSumPrice();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or no intent leaves the quote unchanged.
        if (requestCode != REQUEST_SINGLE || resultCode != RESULT_OK || data == null) {
            return;
        }
        int position = data.getIntExtra("position", -1);
        // The position is checked against the current rows; -1, meaning the extra was absent, and
        // rows that no longer exist are ignored.
        if (position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        FreedomOfferEntity.PriceListBean group = adapter.getItem(position);
        // The returned list replaces the group's children; if that extra is missing,
        // getSerializableExtra gives null and so do the children.
        group.setChildrenOne((List<FreedomOfferEntity.PriceListBean.ChildrenOneBean>) data.getSerializableExtra("childrenBeanXListBack"));
        // With no sum_price in the result, the group keeps its current price.
        group.setPrice(data.getDoubleExtra("sum_price", group.getPrice()));
        adapter.notifyItemChanged(position);
        showSumPrice();
    }

    private void showSumPrice() {
        double sum = 0;
        // Adds every group's price, 0 for an empty list; e.g. groups of 1200.5 and 800 give
        // 2000.5, which is formatted to 2 decimals.
        for (FreedomOfferEntity.PriceListBean group : adapter.getData()) {
            sum += group.getPrice();
        }
        tvSumPrice.setText("合计：￥" + FormatUtil.formatDecimal(sum, 2));
    }
}
