/*
 * Builds the three network requests for the split-payment screen: split order info by order
 * number, and two kinds of payment order by transactional id. Each method reads the session token
 * from UserSession at call time, not once per model, and returns the ApiClient observable for the
 * presenter to subscribe to.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info_split;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class PaymentInfoSplitModel extends BaseModel implements PaymentInfoSplitContract.PaymentInfoSplitContractModel {

    @Override
    public Observable<ResponseEntity<PaymentSplitOrderInfoEntity>> fetchSplitOrderInfo(String orderNo) {
        return ApiClient.getInstance().getSplitOrderInfo(UserSession.getToken(),orderNo);
    }

    @Override
    public Observable<ResponseEntity<PaymentOrderEntity>> fetchPaymentOrder(String transactionalId) {
        return ApiClient.getInstance().getPaymentOrder(UserSession.getToken(),transactionalId);
    }

    @Override
    public Observable<ResponseEntity<PaymentOrderAliEntity>> fetchPaymentOrderAli(String transactionalId) {
        return ApiClient.getInstance().getPaymentOrderAli(UserSession.getToken(),transactionalId);
    }
}
