/*
 * Drives the payment info screen. Each public method asks the model for one request, ties the
 * stream to the view's lifecycle provider, and on success hands the response data to a matching
 * view callback. Every failure only shows the message as a short toast. BasePresenter supplies the
 * view and model, and createModel gives it a new PaymentInfoModel. The requests are independent,
 * so several can be in flight at once and their callbacks arrive in whatever order the responses
 * do.
 */
package com.telravan.jzb.ui.cashier_desk.payment_info;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.PaymentOrderAliEntity;
import com.telravan.jzb.entity.net.PaymentOrderEntity;
import com.telravan.jzb.entity.net.PaymentOrderInfoEntity;

public class PaymentInfoPresenter extends BasePresenter<PaymentInfoContract.Model, PaymentInfoContract.PaymentInfoView> {
    @Override
    protected PaymentInfoContract.Model createModel() {
        return new PaymentInfoModel();
    }

    public void loadPaymentOrder(String orderNum, int payType) {
        // The lifecycle transformer ties the subscription to the provider from
        // getLifecycleProvider, so it ends with that lifecycle instead of outliving the screen.
        getModel().requestPayOrder(orderNum, payType)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentOrderEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentOrderEntity> responseEntity) {
                        // The data is passed on unchecked, so the view callback handles whatever
                        // the response holds.
                        PaymentInfoPresenter.this.getView().onWechatOrderLoaded(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // The failure code is ignored and only msg is shown, so the view is never
                        // told a request failed.
                        ToastUtils.showShort(msg);
                    }
                });
    }


    public void loadPaymentOrderInfo(String orderNum, int payType) {
        getModel().requestOrderInfo(orderNum, payType)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentOrderInfoEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentOrderInfoEntity> responseEntity) {
                        // Same pattern as loadPaymentOrder, but the data fills the screen through
                        // onPaymentInfoLoaded.
                        PaymentInfoPresenter.this.getView().onPaymentInfoLoaded(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showShort(msg);
                    }
                });
    }


    /**
     * Despite its name, this posts a split pay order. On success the view opens the split page.
     */
    public void submitPayment(String orderNum, int payType) {
        getModel().requestSplitPayOrder(orderNum, payType)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        // The response body is never read; a successful response alone triggers
                        // navigation.
                        PaymentInfoPresenter.this.getView().navigateToSplitPage();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showShort(msg);
                    }
                });
    }


    public void loadAliPayOrder(String orderNum, int payType) {
        getModel().requestAliPayOrder(orderNum, payType)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentOrderAliEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentOrderAliEntity> responseEntity) {
                        // The Alipay order data goes to a separate callback from the WeChat one,
                        // because the two SDKs need different fields.
                        PaymentInfoPresenter.this.getView().onAlipayOrderLoaded(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showShort(msg);
                    }
                });
    }
}
