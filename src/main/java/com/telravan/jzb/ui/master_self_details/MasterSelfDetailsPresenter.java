/*
 * Links the self-check screen to its model. loadDetails subscribes to the details request and
 * hands the payload to showDetails or the failure message to showError. The subscription is bound
 * to the lifecycle provider.
 */
package com.telravan.jzb.ui.master_self_details;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.MasterSelfDetailsEntity;

public class MasterSelfDetailsPresenter extends BasePresenter<MasterSelfDetailsContract.Model, MasterSelfDetailsContract.View2> {

    @Override
    protected MasterSelfDetailsContract.Model createModel() {
        return new MasterSelfDetailsModel();
    }

    public void loadDetails(int pid, int checkId) {
        // bindToLifecycle disposes the subscription with the screen's lifecycle, so a late
        // response does not call into a finished view.
        getModel().fetchDetails(pid, checkId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MasterSelfDetailsEntity>(getView()) {
                    @Override
                    public void onSuccess(com.beldator.common.net.ResponseEntity<MasterSelfDetailsEntity> responseEntity) {
                        MasterSelfDetailsPresenter.this.getView().showDetails(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Only the message reaches the view; the error code is dropped.
                        MasterSelfDetailsPresenter.this.getView().showError(msg);
                    }
                });
    }
}
