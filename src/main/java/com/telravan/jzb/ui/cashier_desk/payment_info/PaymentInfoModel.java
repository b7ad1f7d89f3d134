/*
 * Turns the payment screen's requests into ApiClient calls. Each method passes the current session
 * token, the order number and the pay type to the shared ApiClient instance and returns its
 * Observable unchanged. The four calls cover a WeChat order, an Alipay order, order info and a
 * split pay order.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class PaymentInfoModel extends BaseModel implements PaymentInfoContract.Model {

    @Override
    public Observable<ResponseEntity<PaymentOrderEntity>> requestPayOrder(String orderNum, int type) {
        // The token is read from UserSession each time a request is built, not cached in the
        // model.
        return ApiClient.getInstance().createWechatPayOrder(UserSession.getToken(), orderNum, type);

    }

    @Override
    public Observable<ResponseEntity<PaymentOrderInfoEntity>> requestOrderInfo(String orderNum, int payType) {
        return ApiClient.getInstance().getPaymentOrderInfo(UserSession.getToken(), orderNum,payType);

    }

    @Override
    public Observable<ResponseEntity<Object>> requestSplitPayOrder(String orderNum, int payType) {
        // The data type is Object because the presenter only acts on success and never reads this
        // body.
        return ApiClient.getInstance().createSplitPayOrder(UserSession.getToken(), orderNum,payType);

    }

    @Override
    public Observable<ResponseEntity<PaymentOrderAliEntity>> requestAliPayOrder(String orderNum, int payType) {
        return ApiClient.getInstance().createAliPayOrder(UserSession.getToken(), orderNum, payType);

    }
}
