/*
 * Supplies the order list request for the presenter: one network call carrying the session token
 * together with type, page index and page size.
 */
package com.telravan.jzb.ui.order_list;

import com.beldator.common.mvp.BaseModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.entity.net.OrderListEntity;
import com.telravan.jzb.api.ApiClient;

import io.reactivex.Observable;

public class OrderListModel extends BaseModel implements OrderListContract.Model {


    @Override
    public Observable<ResponseEntity<OrderListEntity>> fetchOrders(int type, int index, int pageSize) {
        // The token is read on each call, so every page uses whichever session is current.
        return ApiClient.getInstance().getOrderList(UserSession.getToken(), type, index, pageSize);
    }

}
