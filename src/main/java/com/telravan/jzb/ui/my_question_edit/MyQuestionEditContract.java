/*
 * Declares the question editor: the model loads a question, hands out an upload token and submits
 * the question with city, description and photo urls; the view gets the loaded question, loading
 * and upload signals, the uploaded photo urls and separate load and submit failures.
 */
package com.telravan.jzb.ui.my_question_edit;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import io.reactivex.Observable;

/** Add or edit one question, with photos uploaded to Qiniu first. */
public interface MyQuestionEditContract {

    interface View2 {
        void showQuestion(MyQuestionEditEntity question);

        void onLoadError(String errorMsg);

        void onUploadSuccess();

        void onSubmitError(String errorMsg);

        void onPhotosUploaded(String[] uploadPhotoUrls);

        void onSubmitFailed();

        void showLoading();
    }

    interface Model extends IModel {
        Observable<ResponseEntity<MyQuestionEditEntity>> fetchQuestion(int questionId);

        Observable<ResponseEntity<Object>> submitQuestion(int id, String question, int cityId, String desc, String[] photoUrl);

        Observable<ResponseEntity<TokenEntity>> fetchUploadToken();
    }
}
