/*
 * Supplies the quote data for the set-meal screen. It calls the shared ApiClient with the current
 * session token and the given pid and gid, and returns the response as an Observable for the
 * presenter to subscribe to.
 */
package com.telravan.jzb.ui.offer_details.df_set_meal_offer;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.SetMealOfferEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class DF_SetMealOfferModel extends BaseModel implements SetMealOfferContract.SetMealOfferDataSource {
    /**
     * 根据pid和gid获取套餐报价
     */
    @Override
    public Observable<ResponseEntity<SetMealOfferEntity>> fetchSetMealOffer(int pid, int gid) {
        // The token is read on every call, so a changed session is picked up by the next request.
        return ApiClient.getInstance().getSetMealOffer(UserSession.getToken(), pid, gid);
    }
}
