/*
 * The model fetches the split order's info by order number. The WeChat and Alipay orders are
 * requested by a transactionalId rather than by the parent order number, so each sub-order is paid
 * on its own. The view declares only success callbacks: order info, WeChat order and Alipay order.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info_split;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;

import io.reactivex.Observable;

/** Payment of a split order: the sub-order list and a WeChat/Alipay order per sub-order. */
public interface PaymentInfoSplitContract {

    interface PaymentInfoSplitContractView {
        void showOrderInfo(PaymentSplitOrderInfoEntity data);

        void showWxPay(PaymentOrderEntity orderEntity);

        void showAliPay(PaymentOrderAliEntity aliEntity);
    }

    interface PaymentInfoSplitContractModel extends IModel {
        Observable<ResponseEntity<PaymentSplitOrderInfoEntity>> fetchSplitOrderInfo(String orderNo);

        Observable<ResponseEntity<PaymentOrderEntity>> fetchPaymentOrder(String transactionalId);

        Observable<ResponseEntity<PaymentOrderAliEntity>> fetchPaymentOrderAli(String transactionalId);
    }
}
