/*
 * Runs the phone-change requests for PhoneChangeActivity. Each method takes an Observable from the
 * model, binds it to the presenter's lifecycle provider, and reports the outcome to the view. A
 * failed request shows the server's message as a toast. A successful change notifies the view and
 * then stores the token returned in the response.
 */
package com.telravan.jzb.ui.phone_change;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.PhoneChangeEntity;

public class PhoneChangePresenter extends BasePresenter {
    /**
     * The casts to PhoneChangeContract.Model in the request methods depend on this model type.
     */
    @Override
    protected PhoneChangeContract.Model createModel() {
        return new PhoneChangeModel();
    }

    /**
     * The success handler is empty, so the countdown widget is the only feedback when the
     * request succeeds; a failure message is shown to the user.
     */
    public void requestCheckCode(String phone) {
        ((PhoneChangeContract.Model) getModel()).requestCheckCode(phone)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> response) {

                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ((PhoneChangeContract.View) getView()).showToast(message);
                    }
                });
    }

    public void changePhone( String phone, String captcha) {
        ((PhoneChangeContract.Model) getModel()).changePhone( phone, captcha)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<PhoneChangeEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<PhoneChangeEntity> response) {
                        // Only a non-null response is acted on, and the view's onChangeSuccess
                        // runs before the token is replaced.
                        if (response != null) {
                            ((PhoneChangeContract.View) getView()).onChangeSuccess();
                            // Replaces the session token with the one in the response data, so
                            // later model requests, which read UserSession.getToken() each time,
                            // send the new token.
                            UserSession.setToken(response.getData().getToken());
                            ToastUtils.show("已更改");
                        }
                    }

                    // The message is shown as received; the error code is not used.
                    @Override
                    public void onFailure(String message, int code) {
                        ((PhoneChangeContract.View) getView()).showToast(message);
                    }
                });
    }
}
