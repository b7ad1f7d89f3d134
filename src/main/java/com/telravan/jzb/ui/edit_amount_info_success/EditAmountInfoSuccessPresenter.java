/*
 * Loads the record for a pid and gangerId through the model and hands the result to the view. The
 * request is composed with the lifecycle transformer for the presenter's lifecycle provider before
 * it is subscribed.
 */
package com.telravan.jzb.ui.edit_amount_info_success;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.AmountInfoEntity;

public class EditAmountInfoSuccessPresenter extends BasePresenter {

    /**
     * loadAmountInfo casts getModel() to this data source contract, so the model created here must
     * implement it.
     */
    @Override
    protected EditAmountInfoSuccessContract.EditAmountInfoSuccessDataSource createModel() {
        return new EditAmountInfoSuccessModel();
    }

    /**
     * Success passes the response data to showAmountInfo unchanged; failure shows the message as a
     * toast and ignores the code. The observer is built with the current view as its argument.
     */
    public void loadAmountInfo(int pid, int gangerId) {
        ((EditAmountInfoSuccessContract.EditAmountInfoSuccessDataSource) getModel()).fetchAmountInfo(pid,gangerId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<AmountInfoEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<AmountInfoEntity> response) {
                        AmountInfoEntity amountInfoEntity = response.getData();
                        ((EditAmountInfoSuccessContract.EditAmountInfoSuccessView) EditAmountInfoSuccessPresenter.this.getView())
                                .showAmountInfo(amountInfoEntity);
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((EditAmountInfoSuccessContract.EditAmountInfoSuccessView) EditAmountInfoSuccessPresenter.this.getView())
                                .showToast(message);
                    }
                });
    }
}
