/*
 * Loads a project's build period and sends delay decisions, routing each result to the view:
 * loaded data to showBuildPeriod, a successful decision to onDelayApproved, and each failure to
 * its matching error method. Each request is bound to the view's lifecycle through
 * RxLifecycleTransformer, so its callbacks stop once that lifecycle ends.
 */
package com.telravan.jzb.ui.project_duration.duration;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.BuildPeriodEntity;

public class DurationPresenter extends BasePresenter<DurationContract.DurationModelContract, DurationContract.DurationView> {

    @Override
    protected DurationContract.DurationModelContract createModel() {
        return new DurationModel();
    }

    public void loadBuildPeriod(int projectId) {
        // ResponseObserver decides between success and failure; onSuccess hands only the
        // response's data, not the whole response, to the view.
        getModel().getBuildPeriod(projectId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<BuildPeriodEntity>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<BuildPeriodEntity> response) {
                DurationPresenter.this.getView().showBuildPeriod(response.getData());
            }

            @Override
            public void onFailure(String message, int errorType) {
                DurationPresenter.this.getView().showBuildPeriodError(message);
            }
        });
    }


    /**工期动作 status 1:同意, 2:不同意*/
    public void approveDelay(int projectId,int delayId, int status) {
        // The response body is ignored; success alone is enough for the view to hide the panel and
        // reload.
        getModel().approveDelay(projectId,delayId,status).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<Object>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<Object> response) {
                DurationPresenter.this.getView().onDelayApproved();
            }

            @Override
            public void onFailure(String message, int errorType) {
                DurationPresenter.this.getView().showApproveDelayError(message);
            }
        });
    }
}
