/*
 * fetchEvaluateInfo loads the evaluations for a pid. Photos need an upload token from
 * fetchUploadToken. submitEvaluate takes the image URLs as a String array, the same form
 * onPhotosUploaded delivers, together with pid, stage, score and text. The view has separate error
 * paths for upload, submit and load.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import io.reactivex.Observable;

/** Stage evaluations of the ganger: view and submit (with photos). */
public interface GangerEvaluateInfoContract {

    interface View {
        void showProgress();

        void onUploadSuccess();

        void onUploadError(String errorInfo);

        void onPhotosUploaded(String[] imageUrls);

        void onSubmitFailed();

        void showEvaluateInfo(EvaluateInfoEntity evaluateInfo);

        void onLoadError(String errorInfo);
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> submitEvaluate(int pid, int stage, int score, String[] images, String content);

        Observable<ResponseEntity<TokenEntity>> fetchUploadToken();

        Observable<ResponseEntity<EvaluateInfoEntity>> fetchEvaluateInfo(int pid);
    }
}
