/*
 * Shows the amounts of one quote for the product and group ids its host passes as "pid" and "gid"
 * arguments, and opens detail screens from four clickable rows. onActivityCreated reads the ids
 * and asks the presenter to load. The presenter calls back showOfferInfo, which fills eight text
 * views, keeps the entity and posts the sign-bill flag as an event. onViewClicked reuses that
 * stored entity to choose a screen, so taps before a response arrives see it as null. Every
 * launched screen receives the same pid and gid map.
 */
package com.telravan.jzb.ui.offer_details.main.offer_money;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldator.common.base.BaseFragment;
import com.beldator.common.event.PayResultEvent;
import com.beldator.common.utils.EventPoster;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.EditOfferSubmitEntity;
import com.telravan.jzb.util.FormatUtil;
import com.telravan.jzb.ui.offer_details.delay_pay.DelayPayActivity;
import com.telravan.jzb.ui.offer_details.df_custom_offer.DF_CustomOfferActivity;
import com.telravan.jzb.ui.offer_details.df_freedom_offer.DF_FreedomOfferActivity;
import com.telravan.jzb.ui.offer_details.df_inc_and_dec_price.DFIncAndDecPriceActivity;
import com.telravan.jzb.ui.offer_details.df_set_meal_offer.DF_SetMealOfferActivity;
import com.telravan.jzb.user.R;

import java.util.HashMap;
import java.util.Map;

public class OfferMoneyFragment extends BaseFragment implements OfferMoneyContract.OfferView {

    @BindView(R.id.tv_contract_sum_price)
    TextView mTvContractSumPrice;

    @BindView(R.id.tv_inc_price)
    TextView mTvIncPrice;
    @BindView(R.id.tv_dec_price)
    TextView mTvDecPrice;

    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;

    @BindView(R.id.tv_routine_offer)
    TextView mTvRoutineOffer;

    @BindView(R.id.tv_freedom_offer)
    TextView mTvFreedomOffer;

    @BindView(R.id.tv_inc_and_dec_price_details)
    TextView mTvIncAndDecPriceDetails;

    @BindView(R.id.tv_deferred_compensation)
    TextView mTvDeferredCompensation;
    private int productId, groupId;
    /**
     * Null until the first successful response, and replaced by each later one.
     */
    private EditOfferSubmitEntity offerEntity;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_offer_details_submit;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so absent ids reach the request as 0.
        Bundle arguments = getArguments();
        assert arguments != null;
        productId = arguments.getInt("pid");
        groupId = arguments.getInt("gid");
        ((OfferMoneyPresenter) presenter).requestOfferMoney(productId, groupId);
    }

    protected OfferMoneyPresenter createPresenter() {
        return new OfferMoneyPresenter();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showOfferInfo(EditOfferSubmitEntity entity) {
        // Stored first so onViewClicked can branch on priceType and delayPrice from the latest
        // response. The first four amounts carry a "元" suffix and the last four a "￥" prefix.
        offerEntity = entity;
        //合同总额
        mTvContractSumPrice.setText(FormatUtil.formatDecimal(entity.getTotalContractAmount(), 2) + "元");
        //增项
        mTvIncPrice.setText(FormatUtil.formatDecimal(entity.getIncPrice(), 2) + "元");
        //减项
        mTvDecPrice.setText(FormatUtil.formatDecimal(entity.getDecPrice(), 2) + "元");
        //报价金额
        mTvSumPrice.setText(FormatUtil.formatDecimal(entity.getTotalAmount(), 2) + "元");
        //常规报价
        mTvRoutineOffer.setText("￥" + FormatUtil.formatDecimal(entity.getRoutinePrice(), 2));
        //自选报价
        mTvFreedomOffer.setText("￥" + FormatUtil.formatDecimal(entity.getCustomPrice(), 2));
        //增减项设置
        mTvIncAndDecPriceDetails.setText("￥" + FormatUtil.formatDecimal(entity.getIncAndDecPrice(), 2));
        // 设置延期补偿金额
        mTvDeferredCompensation.setText("￥" + FormatUtil.formatDecimal(entity.getDelayPrice(), 2));
        // Posted after the views are filled, once per successful response.
        sendSignBillFlag(entity.getSignBillFlag());
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    public void showFailure(String message) {

    }

    @OnClick({R.id.rl_inc_and_dec_price_title, R.id.rl_freedom_offer, R.id.rl_routine_offer, R.id.rl_deferred_compensation})
    public void onViewClicked(View view) {
        // Each branch builds its own map with the current pid and gid before starting its screen.
        switch (view.getId()) {
            case R.id.rl_routine_offer:
                //常规报价
                Map<String, Object> map = new HashMap<>();
                map.put("pid", productId);
                map.put("gid", groupId);
                // priceType 1 opens DF_FreedomOfferActivity and 2 opens DF_SetMealOfferActivity;
                // any other value, or no response yet, makes the tap do nothing.
                if (offerEntity != null && offerEntity.getPriceType() == 1) {
                    IntentUtils.startActivity(getActivity(), DF_FreedomOfferActivity.class, map);
                } else if (offerEntity != null && offerEntity.getPriceType() == 2) {
                    IntentUtils.startActivity(getActivity(), DF_SetMealOfferActivity.class, map);
                }
                break;
            // Unlike the routine row, this opens DF_CustomOfferActivity whatever offerEntity
            // holds.
            case R.id.rl_freedom_offer:
                //自选报价
                Map<String, Object> customMap = new HashMap<>();
                customMap.put("pid", productId);
                customMap.put("gid", groupId);
                IntentUtils.startActivity(getActivity(), DF_CustomOfferActivity.class, customMap);
                break;
            case R.id.rl_inc_and_dec_price_title:
                //增减项说明
                Map<String, Object> decMap = new HashMap<>();
                decMap.put("pid", productId);
                decMap.put("gid", groupId);
                IntentUtils.startActivity(getActivity(), DFIncAndDecPriceActivity.class, decMap);
                break;
            // A delay price strictly between -0.01 and 0.001 counts as zero: 0.0005 shows the
            // no-compensation toast and stops, while 0.005 or -0.02 opens DelayPayActivity. With
            // no response yet the check is skipped and the screen opens.
            case R.id.rl_deferred_compensation:
                //延期补偿金
                if (offerEntity != null && (offerEntity.getDelayPrice() < 0.001 && offerEntity.getDelayPrice() > -0.01)) {
                    ToastUtils.showToast("当前无延期补偿");
                    return;
                }
                Map<String, Object> delayMap = new HashMap<>();
                delayMap.put("pid", productId);
                delayMap.put("gid", groupId);
                IntentUtils.startActivity(getActivity(), DelayPayActivity.class, delayMap);
                break;
        }
    }

    /**
     * 发送提交状态
     */
    private void sendSignBillFlag(int sign) {
        // Wraps the flag in a one-entry map under "signBillFlag" and posts it through EventPoster,
        // tagged "MASTERQUOTE_PROPORTION_STATUS", for any subscriber of that tag.
        Map<String, Integer> orderEdit = new HashMap<>();
        orderEdit.put("signBillFlag", sign);
        EventPoster.post(new PayResultEvent("MASTERQUOTE_PROPORTION_STATUS", orderEdit));
    }
}
