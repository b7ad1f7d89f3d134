/*
 * Loads the payment ratios for QuoteProportionFragment. It takes the stream from
 * QuoteProportionModel, applies the lifecycle transformer, and sends the data or the failure
 * message to the view.
 */
package com.telravan.jzb.ui.offer_details.main.proportion;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.QuoteProportionEntity;

public class QuoteProportionPresenter extends BasePresenter<QuoteProportionContract.Model, QuoteProportionContract.View> {

    @Override
    protected QuoteProportionContract.Model createModel() {
        return new QuoteProportionModel();
    }

    public void loadProportion(int pid, int gid) {
        // Each call makes a new request; nothing here dedups repeated calls.
        getModel().loadProportion(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<QuoteProportionEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<QuoteProportionEntity> response) {
                        // A null view means the fragment has gone, so the ratios are dropped.
                        if (getView() != null) {
                            getView().showProportion(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the message is shown; the code has no effect.
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
    }
}
