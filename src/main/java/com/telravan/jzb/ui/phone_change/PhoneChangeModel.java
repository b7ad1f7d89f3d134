/*
 * Builds the two network requests for the phone change and returns them as Observables for the
 * presenter to subscribe to. Each request reads the current session token from UserSession at call
 * time and sends it with the user's input.
 */
package com.telravan.jzb.ui.phone_change;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.PhoneChangeEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class PhoneChangeModel extends BaseModel implements PhoneChangeContract.Model {

    @Override
    public Observable<ResponseEntity<Object>> requestCheckCode(String phone) {
        return ApiClient.getInstance().sendCheckCode(UserSession.getToken(), phone);
    }

    @Override
    public Observable<ResponseEntity<PhoneChangeEntity>> changePhone(String phone, String captcha) {
        return ApiClient.getInstance().changePhone(UserSession.getToken(), phone, captcha, 1);
    }
}
