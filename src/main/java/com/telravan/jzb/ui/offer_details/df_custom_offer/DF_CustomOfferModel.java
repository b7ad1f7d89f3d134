/*
 * Builds the custom-offer request for DF_CustomOfferPresenter by passing ApiClient's shared
 * instance the current user id from UserSession, along with the project pid and gid.
 */
package com.telravan.jzb.ui.offer_details.df_custom_offer;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.CustomOfferEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DF_CustomOfferModel extends BaseModel implements CustomOfferContract.Model {
    @Override
    public Observable<ResponseEntity<CustomOfferEntity>> loadCustomOffer(int pid, int gid) {
        return ApiClient.getInstance().getCustomOffer(UserSession.getUserId(), pid, gid);
    }
}
