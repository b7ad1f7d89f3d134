/*
 * One model call, keyed by the order number plus an int type, returns a PaymentRecNormalEntity for
 * the single view callback. The view declares no error method.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_normal;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PaymentRecNormalEntity;

import io.reactivex.Observable;

/** Record of a paid, unsplit order. */
public interface PaymentRecNormContract {

    interface PaymentRecNormContractView {
        void showPaymentRec(PaymentRecNormalEntity paymentRecNormalEntity);
    }

    interface PaymentRecNormContractModel extends IModel {
        Observable<ResponseEntity<PaymentRecNormalEntity>> fetchPaymentRec(String orderNum, int type);
    }
}
