/*
 * Declares the order tab's view callbacks for the loaded summary, an error and a message, and a
 * model whose only request takes no arguments.
 */
package com.telravan.jzb.ui.main.order;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.OrderHomeEntity;

import io.reactivex.Observable;

/** Order tab contract: the counts and the latest order. */
public interface OrderContract {

    interface OrderView {
        void showOrderHome(OrderHomeEntity entity);

        void showError(String error);

        void showMessage(String msg);
    }

    interface OrderModelContract extends IModel {
        Observable<ResponseEntity<OrderHomeEntity>> fetchOrderHome();
    }
}
