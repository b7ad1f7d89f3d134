/*
 * The view supplies the phone, the SMS code and the agreement state. getCheckCode requests a code
 * for a phone, and login sends the phone, the code and the third-party profile fields and returns
 * a LoginNetEntity with token and user data. isAgreed returns a boxed Boolean, so it can be null.
 */
package com.telravan.jzb.ui.bind_phone;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.LoginNetEntity;

import io.reactivex.Observable;

/** Bind-phone screen contract: SMS code and the phone bound to a third-party login. */
public interface BindPhoneContract {

    interface View {
        String getPhone();

        String getCaptcha();

        Boolean isAgreed();

        void navigateToMain();

        void showMessage(String message);

        void onDataReady();
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> getCheckCode(String phone);

        Observable<ResponseEntity<LoginNetEntity>> login(String phone, String smsCode, String openId,
                                                         String unionId, String name, String city,
                                                         String province, String head);
    }
}
