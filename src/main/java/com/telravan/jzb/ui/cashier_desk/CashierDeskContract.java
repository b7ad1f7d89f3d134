/*
 * loadPaymentList takes the catalog flag and returns a PaymentListEntity, whose rows carry
 * payStatus and splitOrderFlag. The view receives either the whole entity or a message.
 */
package com.telravan.jzb.ui.cashier_desk;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PaymentListEntity;

import io.reactivex.Observable;

/** Cashier desk: the payment list by catalog (0 to pay, 1 paid). */
public interface CashierDeskContract {

    interface CashierDeskView {
        void onPaymentListLoaded(PaymentListEntity paymentListEntity);

        void onPaymentListFailed(String msg);
    }

    interface PaymentListSource extends IModel {
        Observable<ResponseEntity<PaymentListEntity>> loadPaymentList(int catalog);
    }
}
