/*
 * Drives the person-center screen. Each public method asks the model for an Observable, binds it
 * to the lifecycle provider, and forwards the data or the error message to the view through View2.
 * Image upload takes several steps: uploadImages fetches an upload token and starts one Qiniu
 * upload per local path. Each completion posts a message to a Handler, which counts successes in
 * shared fields and hands the collected keys to the view once the count matches the batch size.
 * Those fields hold one batch at a time, and each uploadImages call resets them.
 */
package com.telravan.jzb.ui.main.person_center;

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
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.api.ApiClient;
import com.telravan.jzb.entity.InvitationCodeEntity;
import com.telravan.jzb.entity.net.AvatorEditEntity;
import com.telravan.jzb.entity.net.MyLikeAmountEntity;
import com.telravan.jzb.entity.net.TokenEntity;
import com.telravan.jzb.entity.net.UrlInfoEntity;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONObject;

/**
 * @Description 个人中心
 */

public class PersonCenterPresenter extends BasePresenter {


    @Override
    protected PersonCenterContract.Model createModel() {
        return new PersonCenterModel();
    }


    /**
     * @Description 获取邀请码
     */
    public void requestInvitationCode() {
        ((PersonCenterContract.Model) getModel()).getInvitationCode().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new
                ResponseObserver<InvitationCodeEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<InvitationCodeEntity> entityResponseEntity) {
                        // Only a non-null response is passed to the view.
                        if (entityResponseEntity != null) {
                            ((PersonCenterContract.View2) getView()).showInvitationCode(entityResponseEntity.getData());
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtils.show(message);
                        ((PersonCenterContract.View2) getView()).showToast(message);
                    }
                });
    }

    /**
     * @Description 更新昵称
     */
    public void updateNickName(final String nickName) {

        ((PersonCenterContract.Model) getModel()).updateNickName(nickName).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new
                ResponseObserver<Object>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> objectResponseEntity) {
                        // On success the view receives the nickname that was sent, not anything
                        // read back from the response.
                        if (objectResponseEntity != null) {
                            ((PersonCenterContract.View2) getView()).showNickName(nickName);
                        }
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtils.show(message);
                        ((PersonCenterContract.View2) getView()).showToast(message);
                    }
                });
    }


    /**
     * @Description 获取我的点赞数
     */
    public void loadLikeAmount() {
        ((PersonCenterContract.Model) getModel()).getMyLikeAmount().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<MyLikeAmountEntity>
                (null) {
            @Override
            public void onSuccess(ResponseEntity<MyLikeAmountEntity> entityResponseEntity) {
                ((PersonCenterContract.View2) getView()).showUserInfo(entityResponseEntity.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                ((PersonCenterContract.View2) getView()).restoreNickName(message);
            }
        });
    }

    /**
     * Number of successful uploads counted so far in the current batch; it returns to zero at
     * batch start, when the batch completes, and after any failure.
     */
    private int uploadCount;
    /**
     * Paths of the current batch; the handler compares the success count against this list's size.
     */
    private ArrayList<String> pendingPaths;
    /**
     * Message codes for the Handler. As final int fields initialised with constants they are
     * constant variables, which is what allows them as case labels in the switch below.
     */
    private final int uploadSuccessWhat = 1001;
    private final int uploadFailWhat = 1002;
    /**
     * Storage keys of successful uploads. The upload callback appends a key before it posts its
     * success message.
     */
    private ArrayList<String> uploadedKeys = new ArrayList<>();

    /**
     * 上传图片
     *
     * @param paths 本地图片路径列表
     */
    public void uploadImages(final ArrayList<String> paths) {
        // The count and keys from an earlier batch are dropped before the new batch starts.
        uploadCount = 0;
        uploadedKeys.clear();
        pendingPaths = paths;
        ((PersonCenterContract.View2) getView()).refreshData();
        //获取七牛token
        ((PersonCenterContract.Model) getModel()).getUploadToken().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<TokenEntity>(null) {
            @Override
            public void onSuccess(ResponseEntity<TokenEntity> entityResponseEntity) {
                //上传图片
                for (int i = 0; i < paths.size(); i++) {
                    // Starts one upload per path, all sharing the token from this response. With
                    // an empty list nothing starts and no message is posted, so the view never
                    // receives uploadImages for that batch.
                    uploadToQiniu(paths.get(i), entityResponseEntity.getData().getUploadToken());
                }
            }

            @Override
            public void onFailure(String message, int code) {
                ((PersonCenterContract.View2) getView()).showToast(message);
            }
        });
    }

    /**
     * Sends the finished image URLs to the model, which submits only the first one as the avatar.
     */
    public void updateAvatar(String[] urls) {
        ((PersonCenterContract.Model) getModel()).uploadAvatar(urls).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<AvatorEditEntity>(null) {
            @Override
            public void onSuccess(ResponseEntity<AvatorEditEntity> entityResponseEntity) {
                ((PersonCenterContract.View2) getView()).onAvatarUpdated(entityResponseEntity.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                ((PersonCenterContract.View2) getView()).onAvatarUpdateError(message);
            }
        });
    }


    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates the
     * presenter, so handleMessage and its updates to the counters run on that thread whatever
     * thread the upload callback used.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case uploadSuccessWhat:
                    uploadCount++;
                    Log.e("uploadTaskCount",
                            uploadCount + "");
                    // Example: three paths that all succeed give counts 1, 2, 3, and at 3 the keys
                    // go to the view and the count returns to 0. With success, failure, success
                    // the count goes 1, 0, 1 and never reaches 3, so the view gets no keys for
                    // that batch.
                    if (uploadCount == pendingPaths.size()) {
                        uploadCount = 0;
                        // The array is sized to the list, so toArray fills and returns this same
                        // array.
                        String[] urls = new String[uploadedKeys.size()];
                        ((PersonCenterContract.View2) getView()).uploadImages(uploadedKeys.toArray(urls));
                    }
                    break;
                case uploadFailWhat:
                    // A failure resets the count and notifies the view through
                    // onUserInfoRefreshed; uploads already running continue.
                    uploadCount = 0;
                    ((PersonCenterContract.View2) getView()).onUserInfoRefreshed();
                    break;
            }
        }
    };

    /**
     * 上传到七牛
     *
     * @param path  本地的文件的路径
     * @param token 七牛上传凭证
     */
    private void uploadToQiniu(String path, String token) {
        // Removes every whitespace character from the token, including line breaks.
        final String qiniu_token = token.replaceAll("\\s", "").replace("\n", "");  //替换空格和回车

        // Files larger than the 1 MiB put threshold are sent in 512 KiB chunks, and smaller ones
        // go in a single request. Timeouts are in seconds: 10 to connect and 60 for a response.
        // The upload zone comes from ApiClient.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(false).zone(ApiClient.uploadZone())
                .responseTimeout(60)
                .build();

        // A new UploadManager is built for each file, each with its own copy of this
        // configuration.
        UploadManager uploadManager = new UploadManager(config);

        // The storage key is a random UUID string, so each file gets a distinct key unrelated to
        // its local name; the null last argument means default upload options.
        uploadManager.put(path, UUID.randomUUID() + "", qiniu_token, new UpCompletionHandler() {

            @Override
            public void complete(String key, ResponseInfo info, JSONObject res) {

                // Each completion posts one message, success or failure, so the handler receives
                // one message per started upload.
                if (info.isOK()) {
                    Log.e("qiniu_is_ok", "Upload Success");
                    uploadedKeys.add(key);
                    // Message.obtain takes a Message from the shared pool instead of allocating a
                    // new one.
                    Message message = Message.obtain();
                    message.what = uploadSuccessWhat;
                    handler.sendMessage(message);
                } else {
                    Log.e("qiniu_is_ok", "Upload Fail");
                    Message message = Message.obtain();
                    message.what = uploadFailWhat;
                    handler.sendMessage(message);
                }

                Log.e("qiniu", "key" + key + ", info" + info + ",res" + res);
            }
        }, null);
    }

    /**
     * 获取app相关的链接
     */
    public void loadUrlInfo() {
        ((PersonCenterContract.Model) getModel()).getUrlInfo().compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider())).subscribe(new ResponseObserver<UrlInfoEntity>(null) {
            // The view receives the URL data to open; on failure it receives the error message
            // through showError.
            @Override
            public void onSuccess(ResponseEntity<UrlInfoEntity> entityResponseEntity) {
                ((PersonCenterContract.View2) getView()).openAppUrl(entityResponseEntity.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                ((PersonCenterContract.View2) getView()).showError(message);
            }
        });
    }
}
