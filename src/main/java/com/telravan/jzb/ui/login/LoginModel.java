/*
 * Phone-code and social login requests. Each method passes its arguments to the shared API client
 * and returns the Observable as it is, leaving scheduling and subscription to the presenter.
 */
package com.telravan.jzb.ui.login;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

/**
 * Description: 登陆的实现
 */
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Override
    public Observable<ResponseEntity<Object>> requestCheckCode(String mobile) {
        return ApiClient.getInstance().requestCheckCode(mobile);
    }

    @Override
    public Observable<ResponseEntity<LoginNetEntity>> login(String mobile, String checkCode) {
        return ApiClient.getInstance().login(mobile,checkCode);
    }

    @Override
    public Observable<ResponseEntity<LoginNetEntity>> loginWithWechat(String unionId) {
        // This login sends only the union id, not the open id.
        return ApiClient.getInstance().loginWithUnionId(unionId);
    }


}
