/*
 * Mediates between the complaint-details view and ComplaintDetailsModel. loadDetails fetches one
 * complaint and hands it to showDetails, or hands the message to showLoadError. submitScore posts
 * the rating and, on success, calls disableEditing so the form cannot be submitted again; on
 * failure it calls showError. Both requests are bound to the lifecycle provider, and both pass
 * getView() to ResponseObserver. Failure codes are dropped in both.
 */
package com.telravan.jzb.ui.complaint_details;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.ComplaintDetailsEntity;

public class ComplaintDetailsPresenter extends BasePresenter {
    @Override
    protected ComplaintDetailsContract.ComplaintDetailsModelContract createModel() {
        return new ComplaintDetailsModel();
    }

    /**
     * The activity calls this on every resume, so each call starts a new subscription and each
     * success redraws the whole view.
     */
    public void loadDetails(int complaintId) {
        ((ComplaintDetailsContract.ComplaintDetailsModelContract) getModel()).fetchDetails(complaintId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<ComplaintDetailsEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<ComplaintDetailsEntity> responseEntity) {
                        ((ComplaintDetailsContract.ComplaintDetailsView) ComplaintDetailsPresenter.this.getView()).showDetails(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((ComplaintDetailsContract.ComplaintDetailsView) ComplaintDetailsPresenter.this.getView()).showLoadError(message);
                    }
                });
    }

    /**
     * The response body is typed Object and never read. Only success or failure decides what the
     * view does.
     */
    public void submitScore(int complaintId, int score, String content) {
        ((ComplaintDetailsContract.ComplaintDetailsModelContract) getModel()).submitScore(complaintId, score, content).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(
                new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        ((ComplaintDetailsContract.ComplaintDetailsView) ComplaintDetailsPresenter.this.getView()).disableEditing();
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((ComplaintDetailsContract.ComplaintDetailsView) ComplaintDetailsPresenter.this.getView()).showError(message);
                    }
                });
    }
}
