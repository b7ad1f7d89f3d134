/*
 * Declares the phone-change flow. requestCheckCode sends a code to the new number, and changePhone
 * submits that number with the captcha. The view gets a success callback or a toast text.
 */
package com.telravan.jzb.ui.phone_change;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.PhoneChangeEntity;

import io.reactivex.Observable;

/** Phone-change screen contract: check code and the change request. */
public interface PhoneChangeContract {

    interface View {
        void onChangeSuccess();

        void showToast(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> requestCheckCode(String phone);

        /**
         * The captcha passed here is the one from requestCheckCode.
         */
        Observable<ResponseEntity<PhoneChangeEntity>> changePhone(String phone, String captcha);
    }
}
