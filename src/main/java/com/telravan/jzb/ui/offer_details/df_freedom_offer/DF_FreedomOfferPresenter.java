/*
 * Runs the freedom-quote request for the screen. It takes the Observable from
 * DF_FreedomOfferModel, passes it through the lifecycle transformer from getLifecycleProvider(),
 * and hands the data or the failure message to the view.
 */
package com.telravan.jzb.ui.offer_details.df_freedom_offer;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.FreedomOfferEntity;

public class DF_FreedomOfferPresenter extends BasePresenter<DF_FreedomOfferContract.Model, DF_FreedomOfferContract.View> {

    @Override
    protected DF_FreedomOfferContract.Model createModel() {
        return new DF_FreedomOfferModel();
    }

    public void loadFreedomOffer(int pid, int gid) {
        // pid and gid go to the model unchanged, so zeros from a missing extra are requested as
        // they are.
        getModel().loadFreedomOffer(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<FreedomOfferEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<FreedomOfferEntity> response) {
                        // The view can be gone when the answer arrives; if getView() is null, the
                        // result is dropped.
                        if (getView() != null) {
                            getView().showFreedomOffer(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Only the message reaches the view; the failure code is not used.
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
    }
}
