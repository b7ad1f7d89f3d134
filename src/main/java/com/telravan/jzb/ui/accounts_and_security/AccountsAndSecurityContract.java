/*
 * Pairs a view with a model. bindWeChat sends the WeChat uid and open id, and unbindWeChat takes
 * no arguments. Both reply with an untyped body, and the view learns only success or an error
 * message.
 */
package com.telravan.jzb.ui.accounts_and_security;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;

import io.reactivex.Observable;

/** Accounts-and-security screen contract: WeChat bind and unbind. */
public interface AccountsAndSecurityContract {

    interface View2 {
        void onBindSuccess();

        void onBindError(String message);

        void onUnbindSuccess();

        void onUnbindError(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> bindWeChat(String uid, String openId);

        Observable<ResponseEntity<Object>> unbindWeChat();
    }
}
