/*
 * Loads the payment list for one catalog through the model and hands the outcome to the view. The
 * request is bound to the lifecycle provider before it is subscribed. ResponseObserver then routes
 * the response into onSuccess or onFailure, which call the view's loaded or failed callback.
 */
package com.telravan.jzb.ui.cashier_desk;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.PaymentListEntity;

/**
 * message: 收银台
 */
public class CashierDeskPresenter extends BasePresenter
{

    protected CashierDeskContract.PaymentListSource createModel() {
        return new CashierDeskModel();
    }

    /**
     * 支付列表加载
     * @param catalog 支付分类 0-待支付、1-已支付
     */
    public void loadPaymentList(final int catalog) {

        ((CashierDeskContract.PaymentListSource) getModel())
                .loadPaymentList(catalog)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentListEntity>(null) {
                    // Only the data part of the response reaches the view.
                    @Override
                    public void onSuccess(ResponseEntity<PaymentListEntity> response) {
                        ((CashierDeskContract.CashierDeskView) getView()).onPaymentListLoaded(response.getData());
                    }

                    // Only the message reaches the view; the error code is dropped.
                    @Override
                    public void onFailure(String msg, int code) {
                        ((CashierDeskContract.CashierDeskView) getView()).onPaymentListFailed(msg);
                    }
                });

    }

}
