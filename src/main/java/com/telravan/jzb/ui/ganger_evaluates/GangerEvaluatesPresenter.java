/*
 * Drives the evaluations request: the presenter creates its model, asks it for a page, binds the
 * stream to the view's lifecycle provider and routes the outcome to the view, data to
 * showEvaluates and the message to showError.
 */
package com.telravan.jzb.ui.ganger_evaluates;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.GangerEvaluatesEntity;

public class GangerEvaluatesPresenter extends BasePresenter<GangerEvaluatesContract.Model, GangerEvaluatesContract.View> {

    @Override
    protected GangerEvaluatesContract.Model createModel() {
        return new GangerEvaluatesModel();
    }

    public void loadEvaluates(int gangerId, int pageIndex, int pageSize) {
        getModel().loadEvaluates(gangerId, pageIndex, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<GangerEvaluatesEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<GangerEvaluatesEntity> response) {
                        // The view is checked again inside each callback because it can be
                        // detached before the response arrives.
                        if (getView() != null) {
                            getView().showEvaluates(response.getData());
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
