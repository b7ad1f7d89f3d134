/*
 * Model layer for the bind-phone screen: each method returns the ApiClient singleton's Observable
 * without changes and leaves subscribing to the presenter.
 */
package com.telravan.jzb.ui.bind_phone;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class BindPhoneModel extends BaseModel implements BindPhoneContract.Model {
    @Override
    public Observable<ResponseEntity<Object>> getCheckCode(String phone) {
        return ApiClient.getInstance().getCheckCode(phone);
    }

    @Override
    public Observable<ResponseEntity<LoginNetEntity>> login(String phone, String smsCode, String openId,
                                                    String unionId, String name, String city,
                                                    String province, String head) {
        // Arguments are passed on in the same order, with a fixed trailing argument of 1 added
        // that callers cannot change.
        return ApiClient.getInstance().login(phone, smsCode, openId,unionId, name,  city, province, head,1);
    }
}
