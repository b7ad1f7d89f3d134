/*
 * Handles the evaluation screen's network work: loading the record, uploading photos to Qiniu and
 * submitting a stage. uploadPhotos fetches one upload token and starts an upload for each photo
 * path. Each upload's completion posts a message to a Handler, which counts the successes. When
 * the count reaches the batch size, it passes the collected keys to the view's onPhotosUploaded; a
 * failed upload reports onSubmitFailed. uploadedCount, uploadedUrls and pendingPhotos describe the
 * current batch and are shared between the upload callbacks and the Handler.
 */
package com.telravan.jzb.ui.ganger_evaluate_info;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.net.EvaluateInfoEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class GangerEvaluateInfoPresenter extends BasePresenter {

    /**
     * Number of successful uploads counted so far in the current batch; it is compared against
     * pendingPhotos.size().
     */
    private int uploadedCount;
    private ArrayList<String> pendingPhotos;
    private final int MSG_UPLOAD_SUCCESS = 1001;
    private final int MSG_UPLOAD_FAIL = 1002;
    /**
     * Collects the storage keys of uploaded files in completion order, which may differ from the
     * order of the photos.
     */
    private ArrayList<String> uploadedUrls = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    uploadedCount++;
                    Log.e("uploadTaskCount", uploadedCount + "");
                    // With three photos, the third success message brings the count to 3 and
                    // triggers the callback; the count is then reset for the next batch.
                    if (uploadedCount == pendingPhotos.size()) {
                        uploadedCount = 0;
                        // The array is sized exactly, so toArray fills it and returns it.
                        String[] imageUrls = new String[uploadedUrls.size()];
                        ((GangerEvaluateInfoContract.View) getView()).onPhotosUploaded(uploadedUrls.toArray(imageUrls));
                    }
                    break;
                case MSG_UPLOAD_FAIL:
                    uploadedCount = 0;
                    ((GangerEvaluateInfoContract.View) getView()).onSubmitFailed();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected GangerEvaluateInfoContract.Model createModel() {
        return new GangerEvaluateInfoModel();
    }

    /**
     * One upload token is fetched per batch and shared by every file in it; the view's loading
     * indicator is shown before the token request starts.
     */
    public void uploadPhotos(int pid, ArrayList<String> photos) {
        // Clears the count and keys from the previous batch. pendingPhotos keeps the list reference
        // passed in.
        uploadedCount = 0;
        uploadedUrls.clear();
        pendingPhotos = photos;
        ((GangerEvaluateInfoContract.View) getView()).showProgress();
        ((GangerEvaluateInfoContract.Model) getModel()).fetchUploadToken()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<TokenEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<TokenEntity> response) {
                        // Uploads start together, one per photo, and complete in any order; the
                        // Handler waits for all of them.
                        for (int i = 0; i < photos.size(); i++) {
                            uploadFile(photos.get(i), response.getData().getUploadToken());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((GangerEvaluateInfoContract.View) GangerEvaluateInfoPresenter.this.getView()).onUploadError(msg);
                    }
                });
    }

    /**
     * The view gets onUploadSuccess on success or onUploadError with the server message on
     * failure.
     */
    public void submitEvaluate(int pid, int stage, int score, String[] images, String content) {
        ((GangerEvaluateInfoContract.Model) getModel()).submitEvaluate(pid, stage, score, images, content)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> response) {
                        ((GangerEvaluateInfoContract.View) GangerEvaluateInfoPresenter.this.getView()).onUploadSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((GangerEvaluateInfoContract.View) GangerEvaluateInfoPresenter.this.getView()).onUploadError(msg);
                    }
                });
    }

    /**
     * On success the view receives the whole record through showEvaluateInfo; on failure it gets
     * the message through onLoadError.
     */
    public void loadEvaluateInfo(int pid) {
        ((GangerEvaluateInfoContract.Model) getModel()).fetchEvaluateInfo(pid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<EvaluateInfoEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<EvaluateInfoEntity> response) {
                        ((GangerEvaluateInfoContract.View) GangerEvaluateInfoPresenter.this.getView()).showEvaluateInfo(response.getData());
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((GangerEvaluateInfoContract.View) GangerEvaluateInfoPresenter.this.getView()).onLoadError(msg);
                    }
                });
    }

    private void uploadFile(String filePath, String token) {
        // Removes all whitespace, including line breaks, from the token before it is used for the
        // upload.
        token = token.replaceAll("\\s", "").replace("\n", "");
        // Files above 1 MB are uploaded in 512 KB chunks. Connection and response timeouts are 10
        // and 60 seconds, and the upload zone comes from ApiClient.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(false)
                .zone(ApiClient.uploadZone())
                .responseTimeout(60)
                .build();

        UploadManager uploadManager = new UploadManager(config);
        // Each file is stored under a random UUID key, and this key, not a full URL, is what is
        // later submitted for the image.
        uploadManager.put(filePath, UUID.randomUUID() + "", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                if (info.isOK()) {
                    Log.e("qiniu_is_ok", "Upload Success");
                    // The key is added before the success message is posted, so the Handler sees
                    // every key counted so far when it builds the array.
                    uploadedUrls.add(key);
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_SUCCESS;
                    handler.sendMessage(msg);
                } else {
                    Log.e("qiniu_is_ok", "Upload Fail");
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_FAIL;
                    handler.sendMessage(msg);
                }
                Log.e("qiniu", "key" + key + ", info" + info + ",res" + res);
            }
        }, null);
    }
}
