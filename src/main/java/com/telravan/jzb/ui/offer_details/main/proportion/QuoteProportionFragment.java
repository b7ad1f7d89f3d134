/*
 * Tab that shows the payment ratios of a quote, one row per stage, plus a signed/unsigned label.
 * onViewCreated builds the label and the list. initData requests the ratios from the presenter,
 * which answers through showProportion or showError. Separately, onSignBillFlag updates the label
 * when a matching PayResultEvent arrives.
 */
package com.telravan.jzb.ui.offer_details.main.proportion;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldator.common.base.BaseFragment;
import com.beldator.common.event.PayResultEvent;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.adapter.QuoteProportionAdapter;
import com.telravan.jzb.entity.net.QuoteProportionEntity;
import com.telravan.jzb.user.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * The payment-proportion tab of QuoteDetailsActivity: one row per stage for the quote of the
 * "pid"/"gid" arguments, and whether the bill is signed, as OfferMoneyFragment broadcasts it
 * (signBillFlag 1 signed).
 */
public class QuoteProportionFragment extends BaseFragment<QuoteProportionPresenter> implements QuoteProportionContract.View {

    private QuoteProportionAdapter adapter;
    /**
     * Assigned in onViewCreated; onSignBillFlag writes to it, so events are only handled once the
     * view is built.
     */
    private TextView tvSignBill;

    @Override
    protected QuoteProportionPresenter createPresenter() {
        return new QuoteProportionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quote_proportion;
    }

    /**
     * Returning true asks BaseFragment for event-bus delivery; onSignBillFlag depends on it.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views must be in place before initData's answer is shown.
        tvSignBill = view.findViewById(R.id.tv_sign_bill);
        RecyclerView recyclerView = view.findViewById(R.id.rv_quote_proportion);
        adapter = new QuoteProportionAdapter(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    /** Runs in onCreateView; the answer arrives on the main thread after onViewCreated. */
    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Null arguments give 0 for both ids, and so does a missing key, since Bundle.getInt
        // defaults to 0.
        presenter.loadProportion(arguments == null ? 0 : arguments.getInt("pid"),
                arguments == null ? 0 : arguments.getInt("gid"));
    }

    @Override
    public void showProportion(QuoteProportionEntity entity) {
        adapter.setData(entity.getPaymentRatioList());
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignBillFlag(PayResultEvent event) {
        // The event is used only when its action is this exact string and its data is a Map. Other
        // PayResultEvents are ignored.
        if ("MASTERQUOTE_PROPORTION_STATUS".equals(event.getAction()) && event.getData() instanceof Map) {
            // The flag is read from the map by key; an absent key gives null.
            Object flag = ((Map<?, ?>) event.getData()).get("signBillFlag");
            // Only an Integer equal to 1 shows the signed text. A null flag, a Long 1L or a String
            // "1" all show the unsigned text.
            tvSignBill.setText(Integer.valueOf(1).equals(flag) ? "已签单" : "未签单");
        }
    }
}
