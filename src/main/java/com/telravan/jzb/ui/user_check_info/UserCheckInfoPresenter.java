/*
 * Uploads the chosen photos to cloud storage and then submits the check result with the returned
 * keys. uploadPhotos resets the state for each attempt, fetches one upload token and starts one
 * upload per path. Each upload's completion posts a message tagged with its attempt number to a
 * Handler, which counts successes; once the count reaches the number of paths, it passes the keys
 * to the view's onUploadComplete. A single failure increments the attempt number, so later results
 * from that attempt are dropped, and then reports onSubmitFailed. The view performs the second
 * step by calling submitCheckResult.
 */
package com.telravan.jzb.ui.user_check_info;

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
import com.telravan.jzb.entity.net.TokenEntity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

public class UserCheckInfoPresenter extends BasePresenter {
    private ArrayList<String> photoPaths;
    /**
     * Number of successful uploads counted in the current attempt.
     */
    private int uploadedCount;
    private final int uploadSuccessWhat = 1001;
    private final int uploadFailWhat = 1002;
    /**
     * Keys are stored in the order the uploads complete, not in path order.
     */
    private ArrayList<String> uploadedKeys = new ArrayList<>();
    /**
     * Identifies the current upload attempt; results from other attempts are ignored.
     */
    private int uploadAttempt;


    // Counts finished uploads and submits the check result once every photo is uploaded
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages from an earlier attempt are stale and are skipped.
            if (msg.arg1 != uploadAttempt) {
                return;
            }
            switch (msg.what) {
                case uploadSuccessWhat:
                    uploadedCount++;
                    Log.e("uploadTaskCount", "" + uploadedCount);
                    // With 3 paths, the third success message triggers completion and resets the
                    // count to 0.
                    if (uploadedCount == photoPaths.size()) {
                        uploadedCount = 0;
                        String[] photos = new String[uploadedKeys.size()];
                        ((UserCheckInfoContract.View2) getView()).onUploadComplete(uploadedKeys.toArray(photos));
                    }
                    break;
                case uploadFailWhat:
                    // Incrementing the attempt makes every later result of this attempt be
                    // ignored, both in the upload callback and here, so onSubmitFailed fires only
                    // once per attempt.
                    uploadedCount = 0;
                    uploadAttempt++;
                    ((UserCheckInfoContract.View2) getView()).onSubmitFailed();
                    break;

            }
        }
    };


    @Override
    protected UserCheckInfoContract.Model createModel() {
        return new UserCheckInfoModel();
    }

    /**
     * The keys are cleared and the attempt number is incremented before any new upload starts, so
     * callbacks from a previous attempt cannot add to this one.
     */
    public void uploadPhotos(int pid, final ArrayList<String> paths) {
        uploadedKeys.clear();
        uploadAttempt++;
        uploadedCount = 0;
        photoPaths = paths;
        ((UserCheckInfoContract.View2) getView()).onUploadStart();
        ((UserCheckInfoContract.Model) getModel()).getUploadToken()
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<TokenEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<TokenEntity> response) {
                        // All uploads start together and share the one token.
                        for (int i = 0; i < paths.size(); i++) {
                            uploadFile(paths.get(i), response.getData().getUploadToken());
                        }
                    }

                    // A token failure goes to onSubmitError, not to onSubmitFailed, and no upload
                    // is started.
                    @Override
                    public void onFailure(String errorMsg, int code) {
                        ((UserCheckInfoContract.View2) getView()).onSubmitError(errorMsg);
                    }
                });


    }

    /**
     * Sends the result code, keys and remark; success ends at the view's onUploadSuccess, and any
     * failure reports the server's message.
     */
    public void submitCheckResult(int pid, int process, int result, String[] photos, String remark) {
        ((UserCheckInfoContract.Model) getModel()).uploadCheckInfo(pid, process, result, photos, remark).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> responseEntity) {
                        ((UserCheckInfoContract.View2) getView()).onUploadSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg, int code) {
                        ((UserCheckInfoContract.View2) getView()).onSubmitError(errorMsg);
                    }
                });


    }

    private void uploadFile(String path, String token) {
        // Newline characters are removed from the token before it is used.
        String qiNiuToken = token.replace("\\s", "").replace("\n", "");
        // 524288 bytes is 512 KiB for the chunk size and 1048576 is 1 MiB for the put threshold.
        Configuration config = new Configuration.Builder()
                .chunkSize(524288)
                .putThreshhold(1048576)
                .connectTimeout(10)
                .useHttps(false).zone(ApiClient.uploadZone())
                .responseTimeout(60)
                .build();

        // A new manager with this configuration is created for every file.
        UploadManager uploadManager = new UploadManager(config);
        // The attempt number is captured when the upload starts, so the callback can tell whether
        // a newer attempt has begun.
        final int attempt = uploadAttempt;
        // Each file gets a random UUID as its key, so the photos never share a key; the key passed
        // back to the callback is the one stored.
        uploadManager.put(path, "" + UUID.randomUUID(), qiNiuToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                  JSONObject response) {
                        if (attempt != uploadAttempt) {
                            return;
                        }
                        if (info.isOK()) {
                            Log.e("qiniu_is_ok", "Upload Success");
                            uploadedKeys.add(key);
                            Message message = Message.obtain();
                            message.what = uploadSuccessWhat;
                            // arg1 carries the attempt so the Handler can check it again, since
                            // the attempt may change between posting and handling.
                            message.arg1 = attempt;
                            handler.sendMessage(message);
                        } else {
                            Log.e("qiniu_is_ok", "Upload Fail");
                            Message message = Message.obtain();
                            message.what = uploadFailWhat;
                            message.arg1 = attempt;
                            handler.sendMessage(message);
                        }
                        Log.e("qiniu", "key" + key + ", info" + info + ",res" + response);
                    }
                }, null);
    }


}
