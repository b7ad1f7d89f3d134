/*
 * Requests the order summary for the user id held in UserSession through the ApiClient singleton,
 * and returns the Observable that OrderPresenter subscribes to.
 */
package com.telravan.jzb.ui.main.order;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.OrderHomeEntity;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.session.UserSession;

import io.reactivex.Observable;

public class OrderModel extends BaseModel implements OrderContract.OrderModelContract {
    @Override
    public Observable<ResponseEntity<OrderHomeEntity>> fetchOrderHome() {
        return ApiClient.getInstance().getOrderHome(UserSession.getUserId());
    }
}
