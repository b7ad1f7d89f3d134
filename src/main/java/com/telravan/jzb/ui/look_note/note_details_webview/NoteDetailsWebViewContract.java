package com.telravan.jzb.ui.look_note.note_details_webview;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;

import io.reactivex.Observable;

/** The diary detail page: its model (share count). */
public interface NoteDetailsWebViewContract {

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> shareCount(int type, int recId);
    }
}
