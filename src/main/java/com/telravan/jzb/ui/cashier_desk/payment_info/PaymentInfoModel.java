package com.telravan.jzb.ui.cashier_desk.payment_info;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.data.UserSession;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;
import com.telravan.jzb.helper.ApiClient;

import io.a.ab;

/**
 * Every request sends the session token, read at call time, along with the order number and pay
 * type.
 */
public class PaymentInfoModel extends BaseModel implements PaymentInfoContract.Model {

    @Override
    public ab<ResponseEntity<PaymentOrderEntity>> requestPayOrder(String orderNum, int type) {
        return ApiClient.getInstance().createWechatPayOrder(UserSession.getToken(), orderNum, type);

    }

    @Override
    public ab<ResponseEntity<PaymentOrderInfoEntity>> requestOrderInfo(String orderNum, int payType) {
        return ApiClient.getInstance().getPaymentOrderInfo(UserSession.getToken(), orderNum,payType);

    }

    /**
     * The reply body is untyped. The presenter only checks whether it succeeded.
     */
    @Override
    public ab<ResponseEntity<Object>> requestSplitPayOrder(String orderNum, int payType) {
        return ApiClient.getInstance().createSplitPayOrder(UserSession.getToken(), orderNum,payType);

    }

    @Override
    public ab<ResponseEntity<PaymentOrderAliEntity>> requestAliPayOrder(String orderNum, int payType) {
        return ApiClient.getInstance().createAliPayOrder(UserSession.getToken(), orderNum, payType);

    }
}
