/*
 * Fetches regions through CitySelectionModel and forwards the result to the attached view, which
 * must implement CitySelectionContract.View2 for the casts to succeed. The request is bound to the
 * view's lifecycle provider before it is subscribed.
 */
package com.telravan.jzb.ui.city_selection;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.RegionEntity;

public class CitySelectionPresenter extends BasePresenter {
    @Override
    protected CitySelectionContract.Model createModel() {
        return new CitySelectionModel();
    }

    /**
     * Each call starts a new request: success passes the response data to showRegions, failure
     * passes the error message to showError.
     */
    public void fetchRegions() {
        ((CitySelectionContract.Model) getModel()).loadRegions()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<RegionEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<RegionEntity> responseEntity) {
                        // A null response is dropped, so the view then gets neither callback.
                        if (responseEntity != null) {
                            ((CitySelectionContract.View2) CitySelectionPresenter.this.getView()).showRegions(responseEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int errorType) {
                        ((CitySelectionContract.View2) CitySelectionPresenter.this.getView()).showError(msg);
                    }
                });
    }
}
