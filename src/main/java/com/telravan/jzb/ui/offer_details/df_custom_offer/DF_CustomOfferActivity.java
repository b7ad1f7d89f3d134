/*
 * Screen that shows a custom offer as a list of price rows and a total price. handleIntent reads
 * the pid and gid extras. onCreate builds the RecyclerView and asks DF_CustomOfferPresenter for
 * the offer once, and the presenter calls back showCustomOffer or showError. The price-list
 * container is only made visible when a non-empty list arrives.
 */
package com.telravan.jzb.ui.offer_details.df_custom_offer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.DFCustomOfferAdapter;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.entity.net.CustomOfferEntity;
import com.telravan.jzb.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * desc     定制报价显式页面
 */
public class DF_CustomOfferActivity extends BaseMvpActivity implements CustomOfferContract.View {

    @BindView(R.id.rv_custom_offer)
    RecyclerView mRvCustomOffer;
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.sv_custom_offer)
    ScrollView mSvCustomOffer;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.rl_custom_offer)
    RelativeLayout mRlCustomOffer;


    private DFCustomOfferAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the last list received; it starts empty and is replaced, not appended to, on each
     * response.
     */
    private List<CustomOfferEntity.CustomPriceListBean> priceList = new ArrayList<>();

    /**
     * pid and gid come from the intent extras and default to 0 when absent.
     */
    private int pid;
    private int gid;
    private CustomOfferEntity.CustomPriceListBean priceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_df_custom_offer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must exist before the request is made, because showCustomOffer passes the
        // rows to it.
        initRecyclerView();
        ((DF_CustomOfferPresenter) presenter).requestCustomOffer(pid, gid);
    }

    @Override
    protected DF_CustomOfferPresenter createPresenter() {
        return new DF_CustomOfferPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        pid = intent.getIntExtra("pid", 0);
        gid = intent.getIntExtra("gid", 0);

    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int buttonIndex) {
                if (buttonIndex == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCustomOffer(CustomOfferEntity customOfferEntity) {
        priceList = customOfferEntity.getCustomPriceList();
        // A null or empty list leaves the adapter and the container's visibility as they were; in
        // that case only the total is updated.
        if (priceList != null && priceList.size() > 0) {
            adapter.setData(priceList);
            mRlCustomOffer.setVisibility(View.VISIBLE);
        }
        // The total is formatted with FormatUtil.formatDecimal and 2, then given the suffix 元.
        mTvSumPrice.setText(FormatUtil.formatDecimal(customOfferEntity.getPrice(), 2) + "元");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }


    private void initRecyclerView() {
        // The list is vertical and not reversed, so rows appear top to bottom in list order.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new DFCustomOfferAdapter();
        mRvCustomOffer.setLayoutManager(layoutManager);
        mRvCustomOffer.setAdapter(adapter);
    }

}
