/*
 * Loads one quote's details through OfferMoneyModel and routes the outcome to the view. On success
 * the data goes to showOfferInfo; on failure the error message goes to showMessage.
 */
package com.telravan.jzb.ui.offer_details.main.offer_money;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.EditOfferSubmitEntity;

public class OfferMoneyPresenter extends BasePresenter {

    @Override
    protected OfferMoneyContract.OfferModel createModel() {
        return new OfferMoneyModel();
    }

    /**
     * The request is composed with the lifecycle from getLifecycleProvider() before subscribing.
     * Both callbacks cast the view to OfferMoneyContract.OfferView, so this presenter must be
     * attached to a view implementing it.
     */
    public void requestOfferMoney(int pid, int gid) {
        ((OfferMoneyContract.OfferModel) getModel()).requestOfferDetails(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<EditOfferSubmitEntity>(getView()) {
                    // Passes result.getData() unchanged, so showOfferInfo reads its amounts
                    // straight from the response payload.
                    @Override
                    public void onSuccess(ResponseEntity<EditOfferSubmitEntity> result) {
                        ((OfferMoneyContract.OfferView) OfferMoneyPresenter.this.getView()).showOfferInfo(result.getData());
                    }

                    @Override
                    public void onFailure(String message, int statusCode) {
                        ((OfferMoneyContract.OfferView) OfferMoneyPresenter.this.getView()).showMessage(message);
                    }
                });
    }
}
