/*
 * Presenter side of the custom-offer screen. The request it starts is composed with
 * RxLifecycleTransformer so it follows the lifecycle provider, and results go to the view through
 * a ResponseObserver.
 */
package com.telravan.jzb.ui.offer_details.df_custom_offer;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CustomOfferEntity;

/**
 * Fetches the custom offer for a project and gid and forwards it to CustomOfferContract.View.
 * createModel can be overridden to supply another model.
 */
public class DF_CustomOfferPresenter extends BasePresenter {

    @Override
    protected CustomOfferContract.Model createModel() {
        return new DF_CustomOfferModel();
    }

    /**
     * Called once from the activity's onCreate; pid and gid are passed to the model unchanged.
     */
    public void requestCustomOffer(int pid, int gid) {
        ((CustomOfferContract.Model) getModel())
                .loadCustomOffer(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CustomOfferEntity>(getView()) {
                    // The response's data is handed to showCustomOffer as is; the cast requires
                    // the view to implement CustomOfferContract.View.
                    @Override
                    public void onSuccess(ResponseEntity<CustomOfferEntity> responseEntity) {
                        ((CustomOfferContract.View) DF_CustomOfferPresenter.this.getView()).showCustomOffer(responseEntity.getData());
                    }

                    // Only the message is shown; the code is ignored.
                    @Override
                    public void onFailure(String msg, int code) {
                        ((CustomOfferContract.View) DF_CustomOfferPresenter.this.getView()).showError(msg);
                    }
                });
    }
}
