/*
 * Drives the two requests of the supervisor check screen. Each method subscribes to a stream from
 * SupCheckListModel through the lifecycle transformer. Successes go to their own view callback,
 * and any failure message goes to showError.
 */
package com.telravan.jzb.ui.sup_check_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.SupCheckListEntity;
import com.telravan.jzb.entity.net.SupOffGradeDetailsEntity;

public class SupCheckListPresenter extends BasePresenter<SupCheckListContract.Model, SupCheckListContract.View> {

    @Override
    protected SupCheckListContract.Model createModel() {
        return new SupCheckListModel();
    }

    /**
     * Each call makes a new subscription, so calling it again reloads the list.
     */
    public void loadCheckList(int pid, int checkId, int process) {
        getModel().loadCheckList(pid, checkId, process)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<SupCheckListEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<SupCheckListEntity> response) {
                        // A null view means the screen has gone; the list is then dropped.
                        if (getView() != null) {
                            getView().showCheckList(response.getData());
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

    /**
     * Each tap in the activity calls this, so several quick taps send several requests, and each
     * one shows a dialog.
     */
    public void loadOffGradeDetails(int pid, int checkId, int itemId) {
        getModel().loadOffGradeDetails(pid, checkId, itemId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<SupOffGradeDetailsEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<SupOffGradeDetailsEntity> response) {
                        // Same null guard as the list: the details are not shown if the view is
                        // gone.
                        if (getView() != null) {
                            getView().showOffGradeDetails(response.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // The code is ignored here as well; both requests share one error display.
                        if (getView() != null) {
                            getView().showError(message);
                        }
                    }
                });
    }
}
