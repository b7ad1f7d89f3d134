/*
 * Fetches the split payment record for an order by passing the token from UserSession and the
 * order number to the shared API client. It returns that Observable of the wrapped response for
 * the presenter to subscribe to.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_split;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.PaymentRecSplitEntity;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class PaymentRecSplitModel extends BaseModel implements PaymentRecSplitContract.Model {

    @Override
    public Observable<ResponseEntity<PaymentRecSplitEntity>> getPaymentRecSplit(String orderNum) {
        return ApiClient.getInstance().getPaymentRecSplit(UserSession.getToken(), orderNum);
    }
}
