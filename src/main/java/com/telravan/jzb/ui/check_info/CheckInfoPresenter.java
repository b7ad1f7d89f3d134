package com.telravan.jzb.ui.check_info;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CheckInfoEntity;

public class CheckInfoPresenter extends BasePresenter {
    @Override
    protected IModel createModel2() {
        // The model must be a CheckInfoContract.Model, because loadCheckInfo casts getModel() to
        // that type.
        return createModel();
    }

    protected CheckInfoContract.Model createModel() {
        return new CheckInfoModel();
    }

    /**
     * The request is bound to getLifecycle(). On success the data goes to showCheckInfo. On
     * failure only the message is shown and the code is not used.
     */
    public void loadCheckInfo(int pid) {
        ((CheckInfoContract.Model) getModel()).loadCheckInfo(pid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycle()))
                .subscribe(new ResponseObserver<CheckInfoEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<CheckInfoEntity> response) {
                        ((CheckInfoContract.View) CheckInfoPresenter.this.getView()).showCheckInfo(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((CheckInfoContract.View) CheckInfoPresenter.this.getView()).showError(msg);
                    }
                });
    }


}
