/*
 * Requests the added and reduced price items from DFIncAndDecPriceModel and passes the stream
 * through the lifecycle transformer. Data goes to showIncAndDecPrice and failures go to showError.
 */
package com.telravan.jzb.ui.offer_details.df_inc_and_dec_price;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;

public class DFIncAndDecPricePresenter extends BasePresenter<DFIncAndDecPriceContract.Model, DFIncAndDecPriceContract.View> {

    @Override
    protected DFIncAndDecPriceContract.Model createModel() {
        return new DFIncAndDecPriceModel();
    }

    public void loadIncAndDecPrice(int pid, int gid) {
        // One subscription is made per call, so each call sends a new request.
        getModel().loadIncAndDecPrice(pid, gid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<DFIncAndDecPriceEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<DFIncAndDecPriceEntity> response) {
                        // If the view is detached before the answer, getView() is null and the
                        // data is dropped.
                        if (getView() != null) {
                            getView().showIncAndDecPrice(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The failure code is dropped and only the message is shown.
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
    }
}
