/*
 * Declares the complaint form: the model gives an upload token and creates a complaint from an id,
 * an array of type codes, text and photo urls, while the view reports upload progress, upload and
 * submit outcomes.
 */
package com.telravan.jzb.ui.new_complaint;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import io.reactivex.Observable;

/** New complaint form: photo upload, then the complaint. */
public interface NewComplaintContract {

    interface ViewCallback {
        void showUploading();

        void submitComplaint(String[] url);

        void onSubmitFailed();

        void onUploadSuccess();

        void onUploadFailed(String msg);
    }

    interface ModelApi extends IModel {
        Observable<ResponseEntity<Object>> createComplaint(int id, int[] type, String content, String[] url);

        Observable<ResponseEntity<TokenEntity>> requestUploadToken();
    }
}
