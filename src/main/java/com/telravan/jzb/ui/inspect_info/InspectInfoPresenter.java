/*
 * Runs the patrol list load for the inspect-info screen and routes the outcome to its view: the
 * data to showPatrolList, the error message to showError.
 */
package com.telravan.jzb.ui.inspect_info;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.PatrolLisEntity;

public class InspectInfoPresenter extends BasePresenter<InspectInfoContract.Model, InspectInfoContract.View2> {

    @Override
    protected InspectInfoContract.Model createModel() {
        return new InspectInfoModel();
    }

    public void loadInspectInfo(int patrolId){
        // Binding to the lifecycle provider ends the subscription together with the screen, so a
        // late response is not delivered to a view that is gone.
        getModel().loadPatrolList(patrolId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<PatrolLisEntity>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<PatrolLisEntity> response) {
                InspectInfoPresenter.this.getView().showPatrolList(response.getData());
            }

            @Override
            public void onFailure(String errMsg, int errcode) {
                InspectInfoPresenter.this.getView().showError(errMsg);
            }
        });
    }
}
