/*
 * Fetches the added and reduced price items through ApiClient, sending the current session token
 * with pid and gid. DFIncAndDecPricePresenter subscribes to the result.
 */
package com.telravan.jzb.ui.offer_details.df_inc_and_dec_price;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.DFIncAndDecPriceEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DFIncAndDecPriceModel extends BaseModel implements DFIncAndDecPriceContract.Model {

    @Override
    public Observable<ResponseEntity<DFIncAndDecPriceEntity>> loadIncAndDecPrice(int pid, int gid) {
        // The token is read on every call, not cached in the model.
        return ApiClient.getInstance().getIncAndDecPrice(UserSession.getToken(), pid, gid);
    }
}
