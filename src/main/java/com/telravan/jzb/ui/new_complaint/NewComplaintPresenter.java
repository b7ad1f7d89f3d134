/*
 * Runs the two-stage submission for the complaint screen. uploadPhotos gets an upload token, then
 * starts one upload per photo, and each upload's completion posts a message to the handler. The
 * handler counts successes, and when the count equals the number of photos it passes the collected
 * keys to the view. The view then calls submitComplaint, whose result goes back through
 * onUploadSuccess or onUploadFailed. uploadCount, photoPaths and uploadedUrls are shared by the
 * upload callbacks and the handler.
 */
package com.telravan.jzb.ui.new_complaint;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.TokenEntity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class NewComplaintPresenter extends BasePresenter<NewComplaintContract.ModelApi, NewComplaintContract.ViewCallback> {

    private final int MSG_UPLOAD_SUCCESS = 1001;
    private final int MSG_UPLOAD_FAILED = 1002;

    /**
     * Counts successful uploads in the current batch and returns to 0 when the batch completes or
     * any upload fails.
     */
    private int uploadCount;
    private ArrayList<String> photoPaths;
    private ArrayList<String> uploadedUrls = new ArrayList<>();
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    uploadCount++;
                    Log.e("uploadTaskCount", "" + uploadCount);
                    // With three photos the third success makes the count 3, so the count is reset
                    // and the keys are copied into an array in the order their uploads finished.
                    if (uploadCount == photoPaths.size()) {
                        uploadCount = 0;
                        String[] urls = new String[uploadedUrls.size()];
                        getView().submitComplaint(uploadedUrls.toArray(urls));
                    }
                    break;
                case MSG_UPLOAD_FAILED:
                    uploadCount=0;
                    getView().onSubmitFailed();
                    break;
            }
        }
    };

    @Override
    protected NewComplaintContract.ModelApi createModel() {
        return new NewComplaintModle();
    }

    public void uploadPhotos(int projectId, ArrayList<String> photos) {
        // Keys from an earlier attempt are dropped so that a retry sends only this batch's keys.
        uploadedUrls.clear();
        photoPaths = photos;
        getView().showUploading();
        getModel().requestUploadToken().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<TokenEntity>(null) {
            @Override
            public void onSuccess(ResponseEntity<TokenEntity> response) {
                // All uploads share one token and start together, so they can complete in any
                // order.
                for (int i = 0; i < photos.size(); i++) {
                    uploadToQiniu(photos.get(i), response.getData().getUploadToken());
                }
            }

            @Override
            public void onFailure(String errorMessage, int code) {
                // If the token cannot be fetched, nothing is uploaded and the view gets the
                // server's message.
                getView().onUploadFailed(errorMessage);
            }
        });
    }

    public void submitComplaint(int projectId,int[] type,String content, String[] urls){
        getModel().createComplaint(projectId,type,content,urls).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<Object>(null) {
            @Override
            public void onSuccess(ResponseEntity<Object> response) {
                getView().onUploadSuccess();
            }
            @Override
            public void onFailure(String errorMessage, int code) {
                getView().onUploadFailed(errorMessage);
            }
        });
    }

    private void uploadToQiniu(String choosePicMap, String uploadToken) {
        String token = uploadToken.replace("\\s", "");
        // Line breaks are taken out of the token before it is passed to the uploader.
        token = token.replace("\n", "");

        // Uses 512 KiB chunks for files above 1 MiB, a 10-second connect timeout and a 60-second
        // response timeout over plain HTTP, in the zone ApiClient supplies.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(false).zone(ApiClient.uploadZone())
                .responseTimeout(60)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // Uploads the photo under a random key and reports the outcome to the handler
        uploadManager.put(choosePicMap, UUID.randomUUID() + "", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu_is_ok", "Upload Success");
                    // The stored value is the random UUID key, not a full URL, and it is what the
                    // complaint sends as its photo list.
                    uploadedUrls.add(key);
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_SUCCESS;
                    handler.sendMessage(msg);
                } else {
                    Log.e("qiniu_is_ok", "Upload Fail");
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_FAILED;
                    handler.sendMessage(msg);
                }
                Log.e("qiniu", "key" + key + ", info" + info + ",res" + res);
            }
        }, null);
    }
}
