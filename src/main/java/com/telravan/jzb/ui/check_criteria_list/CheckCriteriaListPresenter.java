/*
 * Loads check criteria for a parent id and reports the result to the view. loadCriteriaList gets
 * the request from the model built in createModel, ties it to the lifecycle provider and
 * subscribes. Success passes the response data to showCriteriaList, and failure passes the message
 * to showError, both through the view cast to View2.
 */
package com.telravan.jzb.ui.check_criteria_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CheckCriteriaListEntity;

public class CheckCriteriaListPresenter extends BasePresenter {


    @Override
    protected CheckCriteriaListContract.Model createModel() {
        return new CheckCriteriaListModel();
    }

    /**
     * The model cast holds because createModel returns a CheckCriteriaListModel.
     */
    public void loadCriteriaList(int parentId){

        ((CheckCriteriaListContract.Model) getModel()).getCriteriaList(parentId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CheckCriteriaListEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<CheckCriteriaListEntity> response) {
                        ((CheckCriteriaListContract.View2) CheckCriteriaListPresenter.this.getView())
                                .showCriteriaList(response.getData());
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ((CheckCriteriaListContract.View2) CheckCriteriaListPresenter.this.getView())
                                .showError(errorMsg);
                    }
                });

    }
}
