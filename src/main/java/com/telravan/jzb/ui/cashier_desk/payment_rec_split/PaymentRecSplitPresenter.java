/*
 * Loads the split payment record and passes it to the view, with the request tied to the lifecycle
 * provider before subscribing. Success hands the response data to showPaymentRecSplit. Failure
 * only shows the error message as a toast and leaves the view unchanged.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_split;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;

public class PaymentRecSplitPresenter extends BasePresenter {
    @Override
    protected PaymentRecSplitContract.Model createModel() {
        return new PaymentRecSplitModel();
    }

    /**
     * The model cast holds because createModel returns a PaymentRecSplitModel; onSuccess casts the
     * view to View2 the same way.
     */
    public void loadPaymentRecSplit(String orderNum) {

        ((PaymentRecSplitContract.Model) getModel()).getPaymentRecSplit(orderNum)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentRecSplitEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentRecSplitEntity> response) {
                        ((PaymentRecSplitContract.View2) PaymentRecSplitPresenter.this.getView())
                                .showPaymentRecSplit(response.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ToastUtils.show(errorMsg);
                    }
                });

    }

}
