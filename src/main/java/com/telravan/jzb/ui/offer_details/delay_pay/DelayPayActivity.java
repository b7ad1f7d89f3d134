/*
 * Screen that shows a project's delay fee: the total delay days and the amount. handleIntent
 * stores the pid extra, and onResume asks DelayPayPresenter to load the fee for that pid. The
 * presenter then calls back showDelayPay, which fills the two text views, or showError, which
 * shows a toast.
 */
package com.telravan.jzb.ui.offer_details.delay_pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.entity.net.DelayPayEntity;
import com.telravan.jzb.user.R;

/**
 * desc     延期费用显示界面
 */
public class DelayPayActivity extends BaseMvpActivity implements DelayPayContract.View {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.tv_total_delay_days)
    TextView mTvTotalDelayDays;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;

    /**
     * Project id taken from the intent's pid extra; it is 0 when the extra is missing.
     */
    private int pid;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delay_pay;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        // Requesting here rather than in onCreate reloads the fee every time the screen comes back
        // to the foreground.
        super.onResume();
        ((DelayPayPresenter) presenter).requestDelayPay(pid);
    }

    @Override
    protected DelayPayPresenter createPresenter() {
        return new DelayPayPresenter();
    }

    @Override
    protected void handleIntent(Intent intent) {
        pid = intent.getIntExtra("pid", 0);
    }

    @Override
    protected void initTopBar() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int buttonIndex) {
                // Index 0 is the only button handled, and it closes the screen.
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
    public void showDelayPay(DelayPayEntity delayPayEntity) {
        // Each value goes through FormatUtil.formatDecimal with 2 and gets a unit suffix: 天 for
        // the days and 元 for the amount. Building the text by concatenation is why SetTextI18n is
        // suppressed.
        mTvTotalDelayDays.setText(FormatUtil.formatDecimal(delayPayEntity.getTotalDelayDays(), 2) + "天");
        mTvSumPrice.setText(FormatUtil.formatDecimal(delayPayEntity.getAmount(), 2) + "元");
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

}
