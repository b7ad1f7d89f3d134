/*
 * Reports shares to the server. The activity's share listener calls reportShare with a type and
 * record id, and that call goes through the model's shareCount. The subscription is bound to the
 * view's lifecycle, so it is dropped when the screen goes away. Both success and failure handlers
 * are empty, so the report never changes the UI.
 */
package com.telravan.jzb.ui.look_note.note_details_webview;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;

public class NoteDetailsWebViewPresenter extends BasePresenter {

    @Override
    protected NoteDetailsWebViewContract.Model createModel() {
        return new NoteDetailsWebViewModel();
    }

    /**
     * 分享计数
     */
    public void reportShare(int type, int recId) {
        ((NoteDetailsWebViewContract.Model) getModel()).shareCount(type,recId)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onFailure(String msg, int code) {
                    }

                    @Override
                    public void onSuccess(ResponseEntity<Object> result) {

                    }
                });
    }
}
