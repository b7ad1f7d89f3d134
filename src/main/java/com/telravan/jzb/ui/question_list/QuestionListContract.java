/*
 * Declares the question list. loadQuestions takes the tab position with a page number and a page
 * size, and the view shows the page, an error or a plain message.
 */
package com.telravan.jzb.ui.question_list;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.QuestionListEntity;

import io.reactivex.Observable;

/** The question list screen: its view and model. */
public interface QuestionListContract {

    interface View {
        void showQuestions(QuestionListEntity questionListEntity);

        void showError(String msg);

        void showMessage(String message);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<QuestionListEntity>> loadQuestions(int tabPosition, int pageNumber, int pageSize);
    }
}
