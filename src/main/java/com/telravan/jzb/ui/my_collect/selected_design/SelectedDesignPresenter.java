/*
 * Connects SelectedDesignFragment to SelectedDesignModel. Each public method gets an Observable
 * from the model and ties it to the lifecycle provider from BasePresenter. It then passes the
 * unwrapped result or the failure message back through the SelectedDesignContract.View callbacks.
 * loadDesigns returns into onDesignsLoaded or onDesignsLoadFailed, which drive the fragment's
 * refresh and load-more state. cancelCollect returns into onCancelCollectSuccess or
 * onCancelCollectFailed, which remove the swiped row or show the error. The failure code is not
 * passed on; the view receives only the message.
 */
package com.telravan.jzb.ui.my_collect.selected_design;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.entity.net.CancelCollectEntity;
import com.telravan.jzb.entity.net.MyCollectEntity;

public class SelectedDesignPresenter extends BasePresenter {

    @Override
    protected SelectedDesignContract.Model createModel() {
        return new SelectedDesignModel();
    }


    /**
     * The fragment passes page 1 for a refresh and currentPage + 1 for load-more, with its own
     * type.
     */
    public void loadDesigns(int currentPage, int pageSize, int type) {
        ((SelectedDesignContract.Model) getModel()).loadDesigns(currentPage, pageSize, type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MyCollectEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<MyCollectEntity> response) {
                        ((SelectedDesignContract.View) SelectedDesignPresenter.this.getView()).onDesignsLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((SelectedDesignContract.View) SelectedDesignPresenter.this.getView()).onDesignsLoadFailed(msg);
                    }
                });
    }

    /**
     * The id comes from the swiped row in dataList. On success, the fragment removes that row
     * using its saved position.
     */
    public void cancelCollect(int id, int type) {
        ((SelectedDesignContract.Model) getModel()).cancelCollect(id, type)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<CancelCollectEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<CancelCollectEntity> response) {
                        ((SelectedDesignContract.View) SelectedDesignPresenter.this.getView()).onCancelCollectSuccess(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((SelectedDesignContract.View) SelectedDesignPresenter.this.getView()).onCancelCollectFailed(msg);
                    }
                });
    }

}
