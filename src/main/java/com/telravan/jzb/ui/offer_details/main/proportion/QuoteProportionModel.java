/*
 * Fetches the payment ratios through ApiClient, sending the session token with pid and gid.
 * QuoteProportionPresenter subscribes to the result.
 */
package com.telravan.jzb.ui.offer_details.main.proportion;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.QuoteProportionEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class QuoteProportionModel extends BaseModel implements QuoteProportionContract.Model {

    @Override
    public Observable<ResponseEntity<QuoteProportionEntity>> loadProportion(int pid, int gid) {
        // The token is taken at call time, so the token current when the tab loads is the one
        // used.
        return ApiClient.getInstance().getQuoteProportion(UserSession.getToken(), pid, gid);
    }
}
