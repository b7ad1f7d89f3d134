/*
 * Loads a project's work dailies through WorkDailyModel and hands the outcome to the view: a
 * success passes the response data to showWorkDaily, a failure passes its message to showError.
 */
package com.telravan.jzb.ui.work_daily;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.WorkDailyEntity;

public class WorkDailyPresenter extends BasePresenter<WorkDailyContract.Model, WorkDailyContract.View> {

    @Override
    protected WorkDailyContract.Model createModel() {
        return new WorkDailyModel();
    }

    public void loadWorkDaily(int pid) {
        // The request is composed with the lifecycle transformer of this presenter's lifecycle
        // provider before subscribing, and ResponseObserver also receives the view.
        getModel().loadWorkDaily(pid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<WorkDailyEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<WorkDailyEntity> response) {
                        // The view can be null by the time the answer arrives, so both callbacks
                        // check it before use.
                        if (getView() != null) {
                            getView().showWorkDaily(response.getData());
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
