/*
 * Lists what the login logic reads from the screen (phone, code, agreement state), what it reports
 * back (loading, messages, success, failure, phone binding needed) and the model's three requests:
 * sending a check code, code login and login by unionId.
 */
package com.telravan.jzb.ui.login;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.LoginNetEntity;

import io.reactivex.Observable;

/** Login screen contract: phone-and-code login and WeChat login. */
public interface LoginContract {

    interface LoginView {
        String getPhone();

        String getCaptcha();

        /**
         * A boxed Boolean, so a null return would throw if unboxed.
         */
        Boolean isAgreementChecked();

        void showMessage(String message);

        void showError(String errorMesg);

        void showLoading();

        void hideLoading();

        void onLoginSuccess();

        void onNeedBindPhone();

        void onLoginFailed();

        void onDataReady();
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> requestCheckCode(String mobile);

        Observable<ResponseEntity<LoginNetEntity>> login(String mobile, String checkCode);

        Observable<ResponseEntity<LoginNetEntity>> loginWithWechat(String unionId);
    }
}
