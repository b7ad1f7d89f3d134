/*
 * Declares the view callbacks and model calls for submitting the owner's acceptance check: the
 * model fetches an upload token and sends the check's result, remark and pictures, and the view
 * hears upload progress, completion and submit failures.
 */
package com.telravan.jzb.ui.user_check_info;

import com.beldator.common.mvp.IModel;
import com.beldator.common.net.ResponseEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import io.reactivex.Observable;

/** The owner's own acceptance check: result, remark and photos. */
public interface UserCheckInfoContract {

    interface View2 {
        void onUploadStart();

        void onUploadSuccess();

        void onSubmitError(String errorMsg);

        void onUploadComplete(String[] photos);

        void onSubmitFailed();
    }

    interface Model extends IModel {
        Observable<ResponseEntity<Object>> uploadCheckInfo(int pid, int process, int result, String[] pictures, String remark);

        Observable<ResponseEntity<TokenEntity>> getUploadToken();
    }
}
