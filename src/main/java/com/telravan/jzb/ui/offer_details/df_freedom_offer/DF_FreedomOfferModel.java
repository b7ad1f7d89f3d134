/*
 * Fetches the freedom quote through the shared ApiClient, sending the session token with pid and
 * gid; DF_FreedomOfferPresenter subscribes to the returned Observable.
 */
package com.telravan.jzb.ui.offer_details.df_freedom_offer;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.FreedomOfferEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DF_FreedomOfferModel extends BaseModel implements DF_FreedomOfferContract.Model {

    @Override
    public Observable<ResponseEntity<FreedomOfferEntity>> loadFreedomOffer(int pid, int gid) {
        // The token is read on each call, so a token changed between calls is the one sent.
        return ApiClient.getInstance().getFreedomOffer(UserSession.getToken(), pid, gid);
    }
}
