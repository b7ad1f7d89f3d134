/*
 * Loads one payment receipt through the model and forwards the result to the activity's
 * showPaymentRec, or toasts the failure message. The request is bound to the lifecycle provider.
 * Both arguments come from the activity unchanged, including a pay type of 0 when the extra was
 * absent.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_normal;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.PaymentRecNormalEntity;

public class PaymentRecNormPresenter extends BasePresenter {

    @Override
    protected PaymentRecNormContract.PaymentRecNormContractModel createModel() {
        return new PaymentRecNormModel();
    }

    public void loadPaymentRec(String orderNum, int type) {
        ((PaymentRecNormContract.PaymentRecNormContractModel) getModel()).fetchPaymentRec(orderNum, type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PaymentRecNormalEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<PaymentRecNormalEntity> responseEntity) {
                        ((PaymentRecNormContract.PaymentRecNormContractView) PaymentRecNormPresenter.this.getView()).showPaymentRec(responseEntity.getData());

                    }

                    @Override
                    public void onFailure(final String msg, final int errorCode) {
                        // errorCode is ignored, and the view is not updated on failure.
                        ToastUtils.showToast(msg);
                    }
                });
    }
}
