/*
 * Presenter side of the delay-fee screen: requestDelayPay runs the model's request, ties it to the
 * lifecycle provider and routes the result back to the view through a ResponseObserver.
 */
package com.telravan.jzb.ui.offer_details.delay_pay;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.DelayPayEntity;

/**
 * Fetches a project's delay fee and passes it to DelayPayContract.View. createModel is protected so a
 * subclass can supply another model.
 */
public class DelayPayPresenter extends BasePresenter {

    @Override
    protected DelayPayContract.Model createModel() {
        return new DelayPayModel();
    }

    /**
     * 获取延期费用
     */
    public void requestDelayPay(int pid) {
        ((DelayPayContract.Model) getModel())
                .loadDelayPay(pid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<DelayPayEntity>(getView()) {
                    // On success the response's data entity goes straight to showDelayPay. getView
                    // is cast to DelayPayContract.View, so the attached view must implement it.
                    @Override
                    public void onSuccess(ResponseEntity<DelayPayEntity> responseEntity) {
                        ((DelayPayContract.View) DelayPayPresenter.this.getView()).showDelayPay(responseEntity.getData());
                    }

                    // The error code is not used; only the message reaches the view.
                    @Override
                    public void onFailure(String msg, int code) {
                        ((DelayPayContract.View) DelayPayPresenter.this.getView()).showError(msg);
                    }
                });
    }
}
