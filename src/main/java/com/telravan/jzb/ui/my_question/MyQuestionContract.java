/*
 * Declares the my questions screen: a paged list and delete by question id. Delete failures have
 * their own callback, and removeItem takes a list position, so the caller maps the deleted qid
 * back to its row.
 */
package com.telravan.jzb.ui.my_question;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyQuestionEntity;

import io.reactivex.Observable;

/** The user's questions: paged list and delete. */
public interface MyQuestionContract {

    interface MyQuestionView {
        void showMessage(String message);

        void showData(MyQuestionEntity data);

        void showError(String errorMsg);

        void removeItem(int position);

        void showDeleteError(String errorMsg);
    }

    interface MyQuestionRequest extends IModel {
        Observable<ResponseEntity<MyQuestionEntity>> requestPage(int pageNo, int pageSize);

        Observable<ResponseEntity<Object>> requestDelete(int qid);
    }
}
