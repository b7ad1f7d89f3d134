/*
 * Declares the paged order list. fetchOrders takes a type, an index and a page size, and the view
 * has a data callback, an error callback and a separate message callback.
 */
package com.telravan.jzb.ui.order_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.OrderListEntity;

import io.reactivex.Observable;

/** Paged order list screen. */
public interface OrderListContract {

    interface View2 {
        void onMessage(String msg);

        void showOrders(OrderListEntity response);

        void showError(String msg);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<OrderListEntity>> fetchOrders(int type, int index, int pageSize);
    }
}
