/*
 * Runs the WeChat bind and unbind requests from the model and reports each outcome to the view.
 * Each call composes the observable with RxLifecycleTransformer.bindToLifecycle, using the
 * presenter's lifecycle provider, and then subscribes a ResponseObserver built with the view.
 * Success goes to onBindSuccess or onUnbindSuccess, and failure passes its message to onBindError
 * or onUnbindError. getView() is cast to View2 and getModel() to the contract's Model, so both
 * must implement those interfaces.
 */
package com.telravan.jzb.ui.accounts_and_security;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;

public class AccountsAndSecurityPresenter extends BasePresenter {
    @Override
    protected AccountsAndSecurityContract.Model createModel() {
        return new AccountsAndSecurityModel();
    }

    public void bindWeChat(String uid, String openId) {
        ((AccountsAndSecurityContract.Model) getModel()).bindWeChat(uid, openId).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<Object>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                ((AccountsAndSecurityContract.View2) AccountsAndSecurityPresenter.this.getView()).onBindSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                ((AccountsAndSecurityContract.View2) AccountsAndSecurityPresenter.this.getView()).onBindError(message);
            }
        });
    }

    public void unbindWeChat() {
        ((AccountsAndSecurityContract.Model) getModel()).unbindWeChat().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<Object>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<Object> responseEntity) {
                ((AccountsAndSecurityContract.View2) AccountsAndSecurityPresenter.this.getView()).onUnbindSuccess();
            }

            @Override
            public void onFailure(String message, int code) {
                ((AccountsAndSecurityContract.View2) AccountsAndSecurityPresenter.this.getView()).onUnbindError(message);
            }
        });
    }
}
