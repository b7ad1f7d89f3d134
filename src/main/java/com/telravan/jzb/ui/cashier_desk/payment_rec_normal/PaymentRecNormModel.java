/*
 * Builds the request for one payment receipt, passing the session token read at call time together
 * with the order number and type, and returns the observable for the presenter to subscribe to.
 */
package com.telravan.jzb.ui.cashier_desk.payment_rec_normal;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.PaymentRecNormalEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class PaymentRecNormModel extends BaseModel implements PaymentRecNormContract.PaymentRecNormContractModel {

    @Override
    public Observable<ResponseEntity<PaymentRecNormalEntity>> fetchPaymentRec(String orderNum, int type) {
        return ApiClient.getInstance().getPaymentRecNormal(UserSession.getToken(), orderNum, type);
    }
}
