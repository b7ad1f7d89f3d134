package com.telravan.jzb.ui.check_info;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CheckInfoEntity;

public class CheckInfoPresenter extends BasePresenter {
    @Override
    protected CheckInfoContract.Model createModel() {
        return new CheckInfoModel();
    }

    /**
     * The request is bound to the view's lifecycle. On success the data goes to showCheckInfo. On
     * failure only the message is shown and the code is not used.
     */
    public void loadCheckInfo(int pid) {
        ((CheckInfoContract.Model) getModel()).loadCheckInfo(pid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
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
