/*
 * Declares the person-center tab's view and its six model requests. Avatar work spans both sides:
 * the model supplies an upload token and an uploadAvatar request taking an array of urls, while
 * the view has uploadImages, onImageUploaded, onAvatarUpdated and onAvatarUpdateError.
 */
package com.telravan.jzb.ui.main.person_center;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.InvitationCodeEntity;
import com.telravan.jzb.entity.net.AvatorEditEntity;
import com.telravan.jzb.entity.net.MyLikeAmountEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;

import io.reactivex.Observable;

/** Person-center tab contract: nickname, avatar upload, like amount, invitation code and app urls. */
public interface PersonCenterContract {

    interface View2 {
        void showNickName(String nickName);

        void showInvitationCode(InvitationCodeEntity entity);

        void showToast(String msg);

        void refreshData();

        void uploadImages(String[] paths);

        void onImageUploaded(String uri);

        void onUserInfoRefreshed();

        void onAvatarUpdated(AvatorEditEntity msg);

        void onAvatarUpdateError(String msg);

        void showUserInfo(MyLikeAmountEntity entity);

        void restoreNickName(String msg);

        void openAppUrl(UrlInfoEntity entity);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<InvitationCodeEntity>> getInvitationCode();

        /**
         * The body is typed Object, so callers can act only on success or failure.
         */
        Observable<ResponseEntity<Object>> updateNickName(String nickName);

        Observable<ResponseEntity<TokenEntity>> getUploadToken();

        /**
         * Takes the urls as an array, the same shape as the paths given to uploadImages.
         */
        Observable<ResponseEntity<AvatorEditEntity>> uploadAvatar(String[] url);

        Observable<ResponseEntity<MyLikeAmountEntity>> getMyLikeAmount();

        Observable<ResponseEntity<UrlInfoEntity>> getUrlInfo();
    }
}
