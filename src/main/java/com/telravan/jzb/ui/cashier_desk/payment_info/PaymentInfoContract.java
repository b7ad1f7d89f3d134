/*
 * All four model calls are keyed by the order number. requestOrderInfo yields the entity for
 * onPaymentInfoLoaded, requestPayOrder the WeChat order, requestAliPayOrder the Alipay order
 * string, and requestSplitPayOrder an untyped reply. The view has a single error callback,
 * onPaymentError, for all of them.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;

import io.reactivex.Observable;

/** Payment of an unsplit order: its info, WeChat/Alipay orders and the split request. */
public interface PaymentInfoContract {

    interface PaymentInfoView {
        void onPaymentInfoLoaded(PaymentOrderInfoEntity entity);

        void onPaymentError(String msg);

        void onWechatOrderLoaded(PaymentOrderEntity entity);

        void navigateToSplitPage();

        void onAlipayOrderLoaded(PaymentOrderAliEntity entity);
    }

    interface Model extends IModel {
        /**
         * Its second argument is named type, while the other three calls take payType.
         */
        Observable<ResponseEntity<PaymentOrderEntity>> requestPayOrder(String orderNum, int type);

        Observable<ResponseEntity<PaymentOrderInfoEntity>> requestOrderInfo(String orderNum, int payType);

        Observable<ResponseEntity<Object>> requestSplitPayOrder(String orderNum, int payType);

        Observable<ResponseEntity<PaymentOrderAliEntity>> requestAliPayOrder(String orderNum, int payType);
    }
}
