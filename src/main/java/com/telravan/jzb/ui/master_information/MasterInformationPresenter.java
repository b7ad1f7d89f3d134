/*
 * Loads one page of gangers: the presenter builds its model, asks it for the page, binds the
 * stream to the lifecycle provider and passes the response data to showGangers or the failure
 * message to showError.
 */
package com.telravan.jzb.ui.master_information;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.GangerInfoListEntity;

public class MasterInformationPresenter extends BasePresenter<MasterInformationContract.Model, MasterInformationContract.View> {

    @Override
    protected MasterInformationContract.Model createModel() {
        return new MasterInformationModel();
    }

    public void loadGangers(int cityId, int pageIndex, int pageSize) {
        getModel().loadGangers(cityId, pageIndex, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<GangerInfoListEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<GangerInfoListEntity> response) {
                        // Each callback checks for a view again, since the screen can be gone by
                        // the time the response comes back.
                        if (getView() != null) {
                            getView().showGangers(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
    }
}
