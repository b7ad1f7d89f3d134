/*
 * Supplies the delay-fee request for DelayPayPresenter by asking ApiClient's shared instance for
 * the fee of project pid, on behalf of the user id held by UserSession.
 */
package com.telravan.jzb.ui.offer_details.delay_pay;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.DelayPayEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class DelayPayModel extends BaseModel implements DelayPayContract.Model {
    @Override
    public Observable<ResponseEntity<DelayPayEntity>> loadDelayPay(int pid) {
        return ApiClient.getInstance().getDelayPay(UserSession.getUserId(), pid);
    }
}
