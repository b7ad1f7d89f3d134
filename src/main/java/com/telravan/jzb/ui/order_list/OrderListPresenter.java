/*
 * Connects the order list screen to its model. loadOrders fetches one page, binds the request to
 * the lifecycle provider, and forwards the parsed entity to showOrders or the failure message to
 * showError on the view.
 */
package com.telravan.jzb.ui.order_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.OrderListEntity;

public class OrderListPresenter extends BasePresenter {

  @Override
  protected OrderListContract.Model createModel() {
    return new OrderListModel();
  }

  /**
   * Index and page size are passed through unchecked; the activity sends 1 for a reload and
   * currentPage + 1 for more.
   */
  public void loadOrders(int type, int index, int pageSize) {
    ((OrderListContract.Model)(getModel())).fetchOrders(type, index, pageSize).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
        .subscribe(new ResponseObserver<OrderListEntity>(null) {
          @Override
          public void onSuccess(ResponseEntity<OrderListEntity> response) {
              // The whole entity goes to the view, where showOrders reads its page info and order
              // list.
              OrderListEntity data = response.getData();
              ((OrderListContract.View2) OrderListPresenter.this.getView()).showOrders(data);
          }

          @Override public void onFailure(String msg, int type) {
            ((OrderListContract.View2) OrderListPresenter.this.getView()).showError(msg);
          }
        });
  }
}
