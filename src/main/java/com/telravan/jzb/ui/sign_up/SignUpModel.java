/*
 * Builds the network calls behind the sign-up screen. Each method reads the current token from
 * UserSession at call time and forwards its arguments unchanged to the matching ApiClient request.
 * It then returns that Observable for SignUpPresenter to subscribe to.
 */
package com.telravan.jzb.ui.sign_up;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.RegionEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class SignUpModel extends BaseModel implements SignUpContract.SignUpModelApi {
    @Override
    public Observable<ResponseEntity<RegionEntity>> fetchRegions() {
        // The token is read on every call rather than stored, so a session change is picked up by
        // the next request.
        return ApiClient.getInstance().getRegionList(UserSession.getToken());
    }

    @Override
    public Observable<ResponseEntity<Object>> postOwnerSignUp(String owner, int regionId, String name, String inviteCode) {
        return ApiClient.getInstance()
                .ownerSignUp(UserSession.getToken(),
                        owner, regionId,
                        name, inviteCode);
    }

    @Override
    public Observable<ResponseEntity<Object>> postMasterSignUp(int masterId, String owner, int regionId, String name, String inviteCode) {
        // masterId is the value the activity takes from the scanned foreman's getGid().
        return ApiClient
                .getInstance()
                .masterSignUp(UserSession.getToken(),
                        masterId,
                        owner, regionId, name, inviteCode);
    }

    @Override
    public Observable<ResponseEntity<Object>> postGangerSignUp(int gangerId, String owner, int regionId, String name, String inviteCode) {
        // gangerId is the value passed in the intent that opened the sign-up screen.
        return ApiClient.getInstance()
                .gangerSignUp(UserSession.getToken(),gangerId,
                        owner, regionId,
                        name, inviteCode);
    }
}
