/*
 * Fetches the payment list from the shared API client and attaches the current session token to
 * each request.
 */
package com.telravan.jzb.ui.cashier_desk;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.PaymentListEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

/**
 * message: 收银台
 */
public class CashierDeskModel extends BaseModel implements CashierDeskContract.PaymentListSource
{

    @Override
    public Observable<ResponseEntity<PaymentListEntity>> loadPaymentList(int catalog) {
        // catalog passes through unchanged, and the token is read again on every call.
        return ApiClient.getInstance().getPaymentList(UserSession.getToken(), catalog);
    }
}
