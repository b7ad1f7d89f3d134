/*
 * Pairs paged list loading (showList or showError) with a clear-all action that reports through
 * onClearSuccess or onClearError; the model offers a page fetch and a clear that takes no
 * arguments.
 */
package com.telravan.jzb.ui.msg_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MsgListEntity;

import io.reactivex.Observable;

/** Message-list screen contract: paged messages and clearing them. */
public interface MsgListContract {

    interface View2 {
        void showList(MsgListEntity msgListEntity);

        void showError(String error);

        void showLoading(String message);

        void onClearSuccess();

        void onClearError(String error);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MsgListEntity>> fetchList(int page, int pageSize);

        Observable<ResponseEntity<Object>> clearAll();
    }
}
