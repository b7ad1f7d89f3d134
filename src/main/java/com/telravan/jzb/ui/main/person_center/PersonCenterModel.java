/*
 * Supplies the data side of the person-center contract. Each request becomes an ApiClient call
 * returning an RxJava Observable of a ResponseEntity, with the current UserSession token always
 * passed as the first argument. Nothing is subscribed here; the caller subscribes and handles the
 * results.
 */
package com.telravan.jzb.ui.main.person_center;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.InvitationCodeEntity;
import com.telravan.jzb.entity.net.AvatorEditEntity;
import com.telravan.jzb.entity.net.MyLikeAmountEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

/**
 * @Description 个人中心
 */

public class PersonCenterModel extends BaseModel implements PersonCenterContract.Model {


    @Override
    public Observable<ResponseEntity<InvitationCodeEntity>> getInvitationCode() {
        return ApiClient.getInstance().getInvitationCode(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<Object>> updateNickName(String nickName) {
        return ApiClient.getInstance().updateNickName(UserSession.getToken(), nickName);
    }

    @Override
    public Observable<ResponseEntity<TokenEntity>> getUploadToken() {
        return ApiClient.getInstance().getUploadToken(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<AvatorEditEntity>> uploadAvatar(String[] url) {

       // Only the first URL is sent, so {"a","b"} sends "a" and an empty array sends an empty
       // string. The array must be non-null, because url.length is read first.
       String avatar =  url.length >= 1 ? url[0] : "";
        return ApiClient.getInstance().editAvatar(UserSession.getToken(), avatar);
    }

    @Override
    public Observable<ResponseEntity<MyLikeAmountEntity>> getMyLikeAmount() {
        return ApiClient.getInstance().getMyLikeAmount(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo() {
        // Sends the app version name from UserSession alongside the token.
        return ApiClient.getInstance().getUrlInfo(UserSession.getToken(), 2, UserSession.getVersionName());
    }
}
