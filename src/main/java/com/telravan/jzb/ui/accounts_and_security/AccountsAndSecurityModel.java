/*
 * Turns the two WeChat account actions into API calls, each of which reads the session token when
 * it runs; bind also sends the uid, openId and a fixed 1.
 */
package com.telravan.jzb.ui.accounts_and_security;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class AccountsAndSecurityModel extends BaseModel implements AccountsAndSecurityContract.Model {
    @Override
    public Observable<ResponseEntity<Object>> bindWeChat(String uid, String openId) {
        return ApiClient.getInstance().bindWeChat(UserSession.getToken(), uid, openId, 1);
    }

    @Override
    public Observable<ResponseEntity<Object>> unbindWeChat() {
        return ApiClient.getInstance().unbindWeChat(UserSession.getToken());
    }
}
