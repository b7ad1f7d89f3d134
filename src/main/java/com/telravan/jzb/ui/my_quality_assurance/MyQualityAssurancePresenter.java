/*
 * Loads a page of quality assurance entries through the model and reports the outcome to the
 * activity. The request is bound to the lifecycle provider, and the ResponseObserver, built with
 * the view, passes the response data to showData on success or the message to showError on
 * failure.
 */
package com.telravan.jzb.ui.my_quality_assurance;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.MyQualityAssuranceEntity;

public class MyQualityAssurancePresenter extends BasePresenter {
    @Override
    protected MyQualityAssuranceContract.MyQualityAssuranceRequest createModel() {
        return new MyQualityAssuranceModel();
    }

    /**
     * pageNo is 1-based: the activity passes 1 for a refresh and currentPage + 1 for load-more.
     */
    public void loadPage(int pageNo, int pageSize) {
        MyQualityAssuranceContract.MyQualityAssuranceRequest mRequest = (MyQualityAssuranceContract.MyQualityAssuranceRequest) getModel();
        // The observer's callbacks call back into the view only, so the activity's flags stay set
        // until showData or showError arrives.
        mRequest.requestPage(pageNo, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyQualityAssuranceEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<MyQualityAssuranceEntity> t) {
                        ((MyQualityAssuranceContract.MyQualityAssuranceView) MyQualityAssurancePresenter.this.getView()).showData(t.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyQualityAssuranceContract.MyQualityAssuranceView) MyQualityAssurancePresenter.this.getView()).showError(msg);
                    }
                });
    }
}
