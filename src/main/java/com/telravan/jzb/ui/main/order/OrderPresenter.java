/*
 * Loads the order summary through OrderModel and passes the result to the fragment. loadOrderHome
 * ties the request to the view's lifecycle by composing it with RxLifecycleTransformer, then
 * subscribes. On success the data goes to showOrderHome; on failure the message goes to showError.
 */
package com.telravan.jzb.ui.main.order;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.OrderHomeEntity;

public class OrderPresenter extends BasePresenter {

    @Override
    protected OrderContract.OrderModelContract createModel(){
        return new OrderModel();
    }

    public void loadOrderHome() {
        ((OrderContract.OrderModelContract) getModel()).fetchOrderHome().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<OrderHomeEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<OrderHomeEntity> responseEntity) {
                        // A null response calls neither view method.
                        if (responseEntity != null) {
                            ((OrderContract.OrderView) getView()).showOrderHome(responseEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((OrderContract.OrderView) getView()).showError(msg);
                    }
                });
    }
}
