/*
 * Lets the user edit the quantities and unit prices of one price category's items, and builds a
 * result holding the edited list and its total. The list and its title arrive in the intent and
 * are shown by DFFreedomOfferSingleAdapter. An item callback of type 1005 reads the attached rows
 * back into the beans and recomputes the total. A result intent holding the list, the position and
 * sum_price is set at startup, and every recalculation rewrites its sum_price extra.
 */
package com.telravan.jzb.ui.offer_details.freedom_offer_single;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.adapter.listener.OnItemClickListener;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.adapter.DFFreedomOfferSingleAdapter;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.ui.offer_details.serve_explain.ServeExplainActivity;
import com.telravan.jzb.user.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DF_FreedomOfferSingleActivity extends BaseMvpActivity
        implements OnItemClickListener<FreedomOfferEntity.PriceListBean.ChildrenOneBean>, FreedomOfferSingleContract.FreedomOfferSingleView {


    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.rv_freedom_offer_single)
    RecyclerView mRvFreedomOfferSingle;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.tv_name_title)
    TextView mTvNameTitle;

    /**
     * Custom adapter for the item rows. It reports taps and edits back to this activity through
     * onItemClick.
     */
    private DFFreedomOfferSingleAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set as the result once in prepareResultIntent. The delayed task and recalculateSumPrice then
     * overwrite its sum_price extra.
     */
    private Intent mResultIntent;
    /**
     * Read from the intent and put back unchanged as the position extra of the result.
     */
    private int mPosition;
    private String mNameTitle;
    /**
     * handleIntent replaces this empty list with the one from the intent. setupRecyclerView gives
     * whichever list it holds at that point to the adapter, and recalculateSumPrice writes into
     * it.
     */
    private List<FreedomOfferEntity.PriceListBean.ChildrenOneBean> mChildrenBeans = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both setup calls must precede the delayed task, which reads rows through mLayoutManager
        // and writes into mResultIntent.
        setupRecyclerView();
        prepareResultIntent();
        // The 20 ms delay gives the RecyclerView time to attach rows before recalculateSumPrice
        // reads them. If no rows are attached yet, only the earlier bean prices are summed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                recalculateSumPrice();
                mResultIntent.putExtra("sum_price", Double.parseDouble(mTvSumPrice.getText().toString()));
            }
        }, 20);
        mTvNameTitle.setText(mNameTitle);

    }

    @Override
    protected DF_FreedomOfferSinglePresenter createPresenter() {
        return new DF_FreedomOfferSinglePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_freedom_offer_singlel;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // position defaults to 0, and the list extra is cast unchecked to the bean list type.
        mPosition = intent.getIntExtra("position", 0);
        mChildrenBeans = (List<FreedomOfferEntity.PriceListBean.ChildrenOneBean>) getIntent().getSerializableExtra("childrenBeanXList");
        mNameTitle = intent.getStringExtra("nameTitle");
    }

    @Override
    protected void initListener() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int tag) {
                if (tag == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initView() {

    }

    //----------------------------------父级列表Item点击相应事件--------------------------------//
    @Override
    public void onItemClick(int type, FreedomOfferEntity.PriceListBean.ChildrenOneBean data, int position, View view) {
        // Type 1004 comes from a service-description tap. The clicked view's tag is an Integer
        // index into the bean's getChildrenTwo list, and that child's service text and name are
        // passed to ServeExplainActivity.
        if (type == 1004) {
            Map<String, Object> params = new HashMap<>();
            //点击服务说明时事件
            params.put("serviceDesc", data.getChildrenTwo().get((Integer) view.getTag()).getServiceDesc());
            params.put("name", data.getChildrenTwo().get((Integer) view.getTag()).getName());
            IntentUtils.startActivity(this, ServeExplainActivity.class, params);
        }
        // Type 1005 triggers a full recalculation from the attached rows.
        if (type == 1005) {
            recalculateSumPrice();
        }
    }

    //----------------------------------重新计算总价-------------------------------------//
    @SuppressLint("SetTextI18n")
    private void recalculateSumPrice() {
        // Rows not attached to the layout manager are not read. Their beans keep the price from an
        // earlier pass or from loading, yet the total below still sums every bean.
        double sumPrice = 0;
        // Reads the rows the layout manager currently holds. Each row is matched to
        // mChildrenBeans by its adapter position, and child j of ll_single_info to getChildrenTwo().get(j).
        for (int c = 0; c < mLayoutManager.getChildCount(); c++) {
            View rowView = Objects.requireNonNull(mLayoutManager.getChildAt(c));
            // The row's adapter position serves as the index into mChildrenBeans.
            int i = mLayoutManager.getPosition(rowView);
            LinearLayout llSingleInfo = rowView.findViewById(R.id.ll_single_info);
            double rowPrice = 0;
            for (int j = 0; j < llSingleInfo.getChildCount(); j++) {
                TextView tvPrice = llSingleInfo.getChildAt(j).findViewById(R.id.tv_sum_price);
                // A row's price is the sum of the item totals shown in its child views; for
                // example, 12.5 and 7.5 give 20.0. Text that Double.parseDouble cannot read,
                // including an empty string, throws NumberFormatException.
                rowPrice += Double.parseDouble(tvPrice.getText().toString());
                TextView tvItemCount = llSingleInfo.getChildAt(j).findViewById(R.id.tv_item_count);
                TextView tvUnitPrice = llSingleInfo.getChildAt(j).findViewById(R.id.tv_item_unit_price);

                //数量
                if (TextUtils.isEmpty(tvItemCount.getText().toString())) {
                    mChildrenBeans.get(i).getChildrenTwo().get(j).setQuantity(0);
                } else {
                    mChildrenBeans.get(i).getChildrenTwo().get(j).setQuantity(Double.parseDouble(tvItemCount.getText().toString()));
                }
                //单价
                if (TextUtils.isEmpty(tvUnitPrice.getText().toString())) {
                    mChildrenBeans.get(i).getChildrenTwo().get(j).setUnitPrice(0);
                } else {
                    mChildrenBeans.get(i).getChildrenTwo().get(j).setUnitPrice(Double.parseDouble(tvUnitPrice.getText().toString()));
                }
            }
            // The bean's price comes from the displayed totals, not from quantity times unit
            // price.
            mChildrenBeans.get(i).setPrice(rowPrice);
        }
        // Sums every bean, whether or not it was read in this pass; for example, prices 20.0 and
        // 30.5 give 50.5.
        for (FreedomOfferEntity.PriceListBean.ChildrenOneBean bean : mChildrenBeans) {
            sumPrice += bean.getPrice();
        }
        // The formatted text is parsed back, so the result extra holds the same 2-decimal value
        // the user sees.
        mTvSumPrice.setText("" + FormatUtil.formatDecimal(sumPrice, 2));
        mResultIntent.putExtra("sum_price", Double.parseDouble(mTvSumPrice.getText().toString()));
    }


    //-----------------------列表设置-----------------------//
    private void setupRecyclerView() {
        // Kept as a field because recalculateSumPrice reads the attached rows and their adapter
        // positions through it.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new DFFreedomOfferSingleAdapter(this);
        // The activity receives the adapter's item callbacks, including types 1004 and 1005.
        mAdapter.setOnItemClickListener(this);
        mRvFreedomOfferSingle.setLayoutManager(mLayoutManager);
        mRvFreedomOfferSingle.setAdapter(mAdapter);
        mAdapter.setData(mChildrenBeans);
    }


    //物理返回按钮
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    private void prepareResultIntent() {
        mResultIntent = new Intent();
        // The bean list object itself is passed to putExtra, and recalculateSumPrice later edits
        // that same object.
        mResultIntent.putExtra("childrenBeanXListBack", (Serializable) mChildrenBeans);
        mResultIntent.putExtra("position", mPosition);
        // Requires mTvSumPrice to already hold a number, since its text is parsed here.
        mResultIntent.putExtra("sum_price", Double.parseDouble(mTvSumPrice.getText().toString()));
        // RESULT_OK is set at startup, so leaving by the back button or the top bar still reports
        // it.
        setResult(RESULT_OK, mResultIntent);
    }

}
