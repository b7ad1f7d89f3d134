/*
 * Drives the message screen. loadMessages fetches one page and delivers it to showList or the
 * message to showError, and clearAllMessages sends the clear request and reports onClearSuccess or
 * onClearError. Both subscriptions are bound to the lifecycle provider.
 */
package com.telravan.jzb.ui.msg_list;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.entity.net.MsgListEntity;

public class MsgListPresenter extends BasePresenter<MsgListContract.Model, MsgListContract.View2> {

    @Override
    protected MsgListContract.Model createModel() {
        return new MsgListModel();
    }

    public void loadMessages(int page, int pageSize) {
        // The observer here is built with null, while clearAllMessages passes the view.
        getModel().fetchList(page, pageSize)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<MsgListEntity>(null) {
                    @Override
                    public void onSuccess(com.beldator.common.net.ResponseEntity<MsgListEntity> responseEntity) {
                        MsgListPresenter.this.getView().showList(responseEntity.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // showError also resets the activity's refresh and load-more flags.
                        MsgListPresenter.this.getView().showError(msg);
                    }
                });
    }

    public void clearAllMessages() {
        getModel().clearAll()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(com.beldator.common.net.ResponseEntity<Object> responseEntity) {
                        // On success the activity reloads page 1 to show the emptied list.
                        MsgListPresenter.this.getView().onClearSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        // Only the message is passed on; the error code is dropped.
                        MsgListPresenter.this.getView().onClearError(msg);
                    }
                });
    }
}
