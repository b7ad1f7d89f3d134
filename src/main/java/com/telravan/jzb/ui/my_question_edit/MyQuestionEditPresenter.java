/*
 * Drives the question edit screen: it loads a question, uploads newly added photos with the Qiniu
 * SDK, and submits the question once every photo has a key. uploadPhotos splits the grid into
 * photos already on the server and new local files, fetches one upload token, and starts one
 * upload per new file. Each completion posts a message to uploadHandler, which counts successes
 * and, after the last one, hands all keys to the view's onPhotosUploaded; the view then calls
 * submitQuestion. uploadedKeys is cleared at each uploadPhotos call, and uploadCount returns to
 * zero after the last success or after any failure.
 */
package com.telravan.jzb.ui.my_question_edit;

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
import com.telravan.jzb.entity.net.MyQuestionEditEntity;
import com.telravan.jzb.entity.net.TokenEntity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class MyQuestionEditPresenter extends BasePresenter {

    private int uploadCount;//已上传的图片数量
    private ArrayList<String> pendingFiles;//待上传文件
    private final int MSG_UPLOAD_SUCCESS = 1001;//上传完成
    private final int MSG_UPLOAD_FAILURE = 1002;//上传失败

    private ArrayList<String> uploadedKeys = new ArrayList<>();//七牛云上传成功的返回数据集合

    @SuppressLint("HandlerLeak")
    private Handler uploadHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_SUCCESS:
                    uploadCount++;
                    Log.e("uploadTaskCount", uploadCount + "");
                    // Submission continues only when the number of successes equals the number of
                    // new files. For example, 2 server photos and 2 new ones give keys [a, b,
                    // uuid1, uuid2], with the new keys in completion order.
                    if (uploadCount == pendingFiles.size()) {
                        uploadCount = 0;
                        String[] urls = new String[uploadedKeys.size()];
                        ((MyQuestionEditContract.View2) getView()).onPhotosUploaded(uploadedKeys.toArray(urls));
                    }
                    break;
                case MSG_UPLOAD_FAILURE:
                    // Resetting the count lets a later uploadPhotos call start counting from zero.
                    uploadCount = 0;
                    ((MyQuestionEditContract.View2) getView()).onSubmitFailed();
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected MyQuestionEditContract.Model createModel() {
        return new MyQuestionEditModel();
    }

    public void loadQuestion(int id) {
        ((MyQuestionEditContract.Model) getModel()).fetchQuestion(id).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<MyQuestionEditEntity>(getView()) {
            @Override
            public void onSuccess(ResponseEntity<MyQuestionEditEntity> question) {
                ((MyQuestionEditContract.View2) MyQuestionEditPresenter.this.getView()).showQuestion(question.getData());
            }

            @Override
            public void onFailure(String msg, int code) {
                ((MyQuestionEditContract.View2) MyQuestionEditPresenter.this.getView()).onLoadError(msg);
            }
        });
    }

    /**
     * Sends the finished question. On success the view closes itself, and a failure message resets
     * its submitting state through onSubmitError.
     */
    public void submitQuestion(int id, String question, int cityId, String desc, String[] uploadedUrl) {
        ((MyQuestionEditContract.Model) getModel()).submitQuestion(id, question, cityId, desc, uploadedUrl).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> objectResponseEntity) {
                        ((MyQuestionEditContract.View2) MyQuestionEditPresenter.this.getView()).onUploadSuccess();
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyQuestionEditContract.View2) MyQuestionEditPresenter.this.getView()).onSubmitError(msg);
                    }

                });
    }

    /**
     * 上传文件
     *
     * @param photos   photoUrl
     * @param uploaded 可能需要上传的photoUrl
     */
    public void uploadPhotos(ArrayList<String> photos, ArrayList<String> uploaded) {
        uploadedKeys.clear();
        // The stored key of an existing photo is the part after the last slash; for example, a URL
        // ending in /q/abc.jpg gives abc.jpg.
        ArrayList<String> names = new ArrayList<>();
        for (String url : photos) {
            String name = url.substring(url.lastIndexOf("/") + 1);
            names.add(name);
        }
        // With an empty grid, or no photos beyond the server ones, nothing is uploaded and the
        // keys go straight to the view.
        if (uploaded.isEmpty() || photos.size() == uploaded.size()) {
            String[] urls = new String[photos.size()];
            ((MyQuestionEditContract.View2) getView()).onPhotosUploaded(names.toArray(urls));
            return;
        }
        pendingFiles = new ArrayList<>(uploaded);
        // Drops the first photos.size() grid entries, which are the server photos. Going from the
        // highest index down keeps the lower indices valid; for example, 2 server photos in a grid
        // of 4 leave 2 pending files.
        for (int i = photos.size() - 1; i >= 0; i--) {
            pendingFiles.remove(i);
        }
        // Server keys come first, and uploadFile appends each new key after them.
        uploadedKeys.addAll(names);
        ((MyQuestionEditContract.View2) getView()).showLoading();
        ((MyQuestionEditContract.Model) getModel()).fetchUploadToken().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<TokenEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<TokenEntity> response) {
                        // One token is reused for every pending file, and all the uploads are
                        // started together.
                        for (int i = 0; i < pendingFiles.size(); i++) {
                            uploadFile(pendingFiles.get(i), response.getData().getUploadToken());
                        }
                    }

                    @Override
                    public void onFailure(String msg, int code) {
                        ((MyQuestionEditContract.View2) MyQuestionEditPresenter.this.getView()).onSubmitError(msg);
                    }

                });
    }

    private void uploadFile(String path, String token) {
        String lastToken = token.replace("\\s", "");
        lastToken = lastToken.replace("\n", "");

        // Files above 256 * 4096 = 1,048,576 bytes are sent in chunks of 128 * 4096 = 524,288
        // bytes, and the connect and response timeouts are set to 10 and 60.
        Configuration config = new Configuration.Builder()
                .chunkSize(128 * 4096)
                .putThreshhold(256 * 4096)
                .connectTimeout(10)
                .useHttps(false).zone(ApiClient.uploadZone())
                .responseTimeout(60)
                .build();
        UploadManager uploadManager = new UploadManager(config);
        // Each file gets a random UUID as its storage key, and that key, not the local path, is
        // what later reaches the server.
        uploadManager.put(path, "" + UUID.randomUUID(), lastToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {
                // Both success and failure are posted to uploadHandler instead of changing the
                // counters here.
                if (info.isOK()) {
                    Log.e("qiniu_is_ok", "Upload Success" + key);
                    uploadedKeys.add(key);
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_SUCCESS;
                    uploadHandler.sendMessage(msg);
                } else {
                    Log.e("qiniu_is_ok", "Upload Fail");
                    Message msg = Message.obtain();
                    msg.what = MSG_UPLOAD_FAILURE;
                    uploadHandler.sendMessage(msg);
                }
                Log.e("qiniu", "key" + key + ", info" + info + ",res" + res);
            }
        }, null);
    }

    /**
     * Strips any leading run of the characters listed in regex, matched case-insensitively (flag 2
     * is Pattern.CASE_INSENSITIVE); for example, trimLeading("//a/b", "/") returns "a/b". A null
     * or empty argument returns str unchanged.
     */
    public static String trimLeading(String str, String regex) {
        if (str != null && str.length() != 0 && regex != null && regex.length() != 0) {
            Pattern p = Pattern.compile("[" + regex + "]*+", 2);
            Matcher m = p.matcher(str);
            return m.lookingAt() ? str.substring(m.end()) : str;
        } else {
            return str;
        }
    }

}
