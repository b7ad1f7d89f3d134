/*
 * Drives the split-payment screen by subscribing to the model's three requests and sending each
 * successful payload to its own view method: showOrderInfo, showWxPay or showAliPay. All three
 * loads follow one pattern: cast the base model and view to the contract types, bind the stream to
 * the lifecycle provider, and on failure toast the server message without touching the view.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info_split;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentSplitOrderInfoEntity;

public class PaymentInfoSplitPresenter extends BasePresenter {

    @Override
    protected PaymentInfoSplitContract.PaymentInfoSplitContractModel createModel() {
        return new PaymentInfoSplitModel();
    }

    public void loadSplitOrderInfo(String orderNo) {
        ((PaymentInfoSplitContract.PaymentInfoSplitContractModel) getModel()).fetchSplitOrderInfo(orderNo)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentSplitOrderInfoEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentSplitOrderInfoEntity> responseEntity) {
                        ((PaymentInfoSplitContract.PaymentInfoSplitContractView) PaymentInfoSplitPresenter.this.getView()).showOrderInfo(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(final String msg, final int errorCode) {
                        // errorCode is ignored; only the message is shown, and the view keeps its
                        // current content.
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public void loadPaymentOrder(String transactionalId) {
        ((PaymentInfoSplitContract.PaymentInfoSplitContractModel) getModel()).fetchPaymentOrder(transactionalId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentOrderEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentOrderEntity> responseEntity) {
                        ((PaymentInfoSplitContract.PaymentInfoSplitContractView) PaymentInfoSplitPresenter.this.getView()).showWxPay(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(final String msg, final int errorCode) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Same flow as loadPaymentOrder, but with the Ali model call and showAliPay.
     */
    public void loadPaymentOrderAli(String transactionalId) {
        ((PaymentInfoSplitContract.PaymentInfoSplitContractModel) getModel()).fetchPaymentOrderAli(transactionalId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentOrderAliEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentOrderAliEntity> responseEntity) {
                        ((PaymentInfoSplitContract.PaymentInfoSplitContractView) PaymentInfoSplitPresenter.this.getView()).showAliPay(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(final String msg, final int errorCode) {
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
