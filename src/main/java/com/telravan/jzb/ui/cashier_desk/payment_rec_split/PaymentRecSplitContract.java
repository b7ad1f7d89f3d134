/*
 * Unlike the unsplit record, getPaymentRecSplit takes only the order number. The view has one
 * callback and no error method.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_split;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;

import io.reactivex.Observable;

/** Record of a paid, split order. */
public interface PaymentRecSplitContract {

    interface View2 {
        void showPaymentRecSplit(PaymentRecSplitEntity entity);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<PaymentRecSplitEntity>> getPaymentRecSplit(String orderNum);
    }
}
