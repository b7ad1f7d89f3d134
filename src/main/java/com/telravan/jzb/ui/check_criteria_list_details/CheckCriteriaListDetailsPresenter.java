package com.telravan.jzb.ui.check_criteria_list_details;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CheckCriteriaListDetailsEntity;

/**
 * Loads criteria details and passes the result, or the error message, to the view.
 */
public class CheckCriteriaListDetailsPresenter extends BasePresenter {
    @Override
    protected CheckCriteriaListDetailsContract.Model createModel() {
        return new CheckCriteriaListDetailsModel();
    }

    /**
     * The request is tied to the view's lifecycle before subscribing. On success the response data goes
     * to showDetails as is. On failure only the message is shown and the code is not used.
     */
    public void loadDetails(int pid, int itemId) {
        ((CheckCriteriaListDetailsContract.Model) getModel()).loadCriteriaList(pid, itemId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CheckCriteriaListDetailsEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<CheckCriteriaListDetailsEntity> response) {
                        ((CheckCriteriaListDetailsContract.View) CheckCriteriaListDetailsPresenter.this.getView())
                                .showDetails(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((CheckCriteriaListDetailsContract.View) CheckCriteriaListDetailsPresenter.this.getView())
                                .showError(msg);
                    }
                });
    }


}
