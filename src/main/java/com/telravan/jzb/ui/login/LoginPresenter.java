/*
 * Drives the login screen: it sends a verification code, validates and submits a
 * phone-plus-captcha login, or logs in with a unionid. Each request is a model observable composed
 * with the presenter's lifecycle provider. Every successful login goes through cacheUserAvatar,
 * which saves an avatar bitmap (downloaded with Glide or taken from a default drawable). Only
 * after that does saveLoginData write the session fields, register a push alias and call
 * onLoginSuccess. The view must be both a LoginContract.LoginView and an Activity, since the code
 * casts it to each.
 */
package com.telravan.jzb.ui.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.utils.BitmapUtils;
import com.beldator.common.utils.ToastUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.user.R;
import com.telravan.jzb.util.PhoneUtils;

public class LoginPresenter extends BasePresenter {

    private Context context;
    /**
     * Push agent obtained from the context in the constructor and kept so setPushAlias can
     * register the user's alias after a login.
     */
    private PushAgent pushAgent;

    public LoginPresenter(Context context) {
        this.context = context;
        // onAppStart runs once per presenter, at construction, before any alias can be set.
        pushAgent = PushAgent.getInstance(context);
        pushAgent.onAppStart();
    }

    @Override
    protected LoginContract.Model createModel() {
        return new LoginModel();
    }

    public void sendVerifyCode() {
        // The phone is sent as typed; unlike login, no emptiness or format check is made before
        // requesting the code.
        String phone = ((LoginContract.LoginView) getView()).getPhone();
        ((LoginContract.Model) getModel()).requestCheckCode(phone)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> response) {
                        ToastUtils.showToast("等待获取验证码");
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtils.showToast(message);
                    }
                });
    }

    public void login() {
        // Checks run in this order and stop at the first failure with a toast and no request:
        // empty phone, bad phone format, empty captcha, unchecked agreement.
        if (TextUtils.isEmpty(((LoginContract.LoginView) getView()).getPhone())) {
            ToastUtils.showToast("请输入手机号！");
            return;
        }
        if (!PhoneUtils.isValidPhone(((LoginContract.LoginView) getView()).getPhone())) {
            ToastUtils.showToast("手机号格式错误！");
            return;
        }
        if (TextUtils.isEmpty(((LoginContract.LoginView) getView()).getCaptcha())) {
            ToastUtils.showToast("请输入验证码！");
            return;
        }
        if (!((LoginContract.LoginView) getView()).isAgreementChecked()) {
            ToastUtils.showToast("请同意用户注册协议");
            return;
        }
        ((LoginContract.Model) getModel()).login(((LoginContract.LoginView) getView()).getPhone(),
                        ((LoginContract.LoginView) getView()).getCaptcha())
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<LoginNetEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<LoginNetEntity> response) {
                        // Loading is hidden and success reported only once the avatar step
                        // finishes, inside cacheUserAvatar.
                        cacheUserAvatar(response.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        ToastUtils.showToast(message);
                    }
                });

    }

    /**
     * Logs in with a unionid; the loading indicator shown first is hidden by the avatar step on
     * success, or by the failure branch below.
     */
    public void loginWithToken(String unionid) {
        ((LoginContract.LoginView) getView()).showLoading();
        ((LoginContract.Model) getModel()).loginWithWechat(unionid)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<LoginNetEntity>(null) {
                    @Override
                    public void onSuccess(ResponseEntity<LoginNetEntity> response) {
                        cacheUserAvatar(response.getData());
                    }

                    @Override
                    public void onFailure(String message, int code) {
                        // Failure code 30003 calls onNeedBindPhone instead of showing a toast, and
                        // does not hide the loading indicator.
                        if (code == 30003) {
                            ((LoginContract.LoginView) LoginPresenter.this.getView()).onNeedBindPhone();
                        } else {
                            ToastUtils.showToast(message);
                            ((LoginContract.LoginView) LoginPresenter.this.getView()).hideLoading();
                        }
                    }
                });
    }

    /**
     * Saves the avatar bitmap under the user id and then finishes the login. With a non-empty URL
     * the save and saveLoginData run later, in the Glide callbacks, whether the download succeeds
     * or fails; with an empty URL the default avatar is saved at once.
     */
    private void cacheUserAvatar(final LoginNetEntity entity) {
        //保存头像
        if (!TextUtils.isEmpty(entity.getUserData().getAvator())) {
            Glide.with((Activity) getView())
                    .load(entity.getUserData().getAvator())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            // Whatever Drawable type Glide delivers is converted to a Bitmap
                            // before being stored.
                            Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                            UserSession.saveAvatar(entity.getUserData().getId(), bitmap);
                            ((LoginContract.LoginView) LoginPresenter.this.getView()).hideLoading();
                            saveLoginData(entity);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed download still completes the login, falling back to the
                            // default avatar.
                            UserSession.saveAvatar(entity.getUserData().getId(), getDefaultAvatar());
                            ((LoginContract.LoginView) LoginPresenter.this.getView()).hideLoading();
                            saveLoginData(entity);
                        }
                    });
        } else {
            UserSession.saveAvatar(entity.getUserData().getId(), getDefaultAvatar());
            ((LoginContract.LoginView) getView()).hideLoading();
            saveLoginData(entity);
        }
        // Runs right after the Glide load is started, so the URL, possibly empty, is stored before
        // the downloaded bitmap arrives.
        UserSession.saveAvatarUrl(entity.getUserData().getId(), entity.getUserData().getAvator());
    }

    public Bitmap getDefaultAvatar() {
        // Assumes the resource is a BitmapDrawable; any other drawable type would fail this cast.
        return ((BitmapDrawable) (((Activity) getView()).getResources().getDrawable(R.drawable.iv_mine_head_portrait))).getBitmap();
    }

    /**
     * Session fields are written before setPushAlias and onLoginSuccess, so the view is notified
     * only after the session is filled. Both login paths set login type 1.
     */
    private void saveLoginData(LoginNetEntity entity) {
        UserSession.setLoginType(1);
        UserSession.setToken(entity.getToken());
        UserSession.setPhone(entity.getUserData().getPhone());
        UserSession.setUserId(entity.getUserData().getId());
        UserSession.setUsername(entity.getUserData().getUsername());
        UserSession.setUnionId(entity.getUserData().getUnionid());
        setPushAlias(entity);
        ((LoginContract.LoginView) getView()).onLoginSuccess();
    }


    private void setPushAlias(LoginNetEntity entity) {
        // The alias is "owner-" plus the user id under alias type "owner"; the callback only logs
        // the outcome, and onLoginSuccess is called without waiting for it.
        pushAgent.setAlias("owner-" + entity.getUserData().getId(), "owner", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    Log.e("UM推送setAlias成功", "" + message);
                } else {
                    Log.e("UM推送setAlias失败", "" + message);
                }
            }
        });
    }
}
