/*
 * Issues the single request for a quote's submit details. It sends the logged-in user's id from
 * UserSession together with the product and group ids, and returns the Observable for the
 * presenter to subscribe to.
 */
package com.telravan.jzb.ui.offer_details.main.offer_money;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.EditOfferSubmitEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class OfferMoneyModel extends BaseModel implements OfferMoneyContract.OfferModel {
    @Override
    public Observable<ResponseEntity<EditOfferSubmitEntity>> requestOfferDetails(int productId, int groupId) {
        return ApiClient.getInstance().getEditOfferSubmit(UserSession.getUserId(), productId, groupId);
    }
}
