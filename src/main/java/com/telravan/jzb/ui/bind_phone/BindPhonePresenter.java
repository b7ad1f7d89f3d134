/*
 * Handles the two server actions of the bind-phone screen, reading input from
 * BindPhoneContract.View and calling BindPhoneContract.Model. requestCheckCode sends the current
 * phone to request an SMS code. bindPhone validates the form and logs in with the phone, the code
 * and the profile values from the activity. It then stores the result in UserSession and tells the
 * view to navigate. Both subscriptions go through a lifecycle transformer, and both show the
 * server's error message in a toast on failure.
 */
package com.telravan.jzb.ui.bind_phone;

import android.text.TextUtils;

import com.beldator.common.mvp.BasePresenter;
import com.beldator.common.rx.RxLifecycleTransformer;
import com.beldator.common.net.ResponseEntity;
import com.beldator.common.net.ResponseObserver;
import com.beldator.common.utils.ToastUtils;
import com.telravan.jzb.entity.net.LoginNetEntity;
import com.telravan.jzb.util.PhoneUtils;
import com.telravan.jzb.session.UserSession;

public class BindPhonePresenter extends BasePresenter {
    @Override
    protected BindPhoneContract.Model createModel() {
        return new BindPhoneModel();
    }

    public void requestCheckCode() {
        // The phone is read at request time rather than passed in, so it is the field's trimmed
        // text at the moment the send callback fires.
        String phone = ((BindPhoneContract.View) getView()).getPhone();
        ((BindPhoneContract.Model) getModel()).getCheckCode(phone).compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<Object>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<Object> data) {
                        ToastUtils.show("等待获取验证码");
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ToastUtils.show(errorMsg);
                    }
                });
    }

    public void bindPhone(String openId, String unionId, String nickName,
                          String city, String province, String headImg) {

        // Checks run in a fixed order and stop at the first failure with a toast and no request:
        // empty phone, bad format, empty code, unchecked agreement. For example, a phone typed as
        // only spaces is trimmed to "" and stops at this first check.
        if (TextUtils.isEmpty(((BindPhoneContract.View) getView()).getPhone())) {
            ToastUtils.show("请输入手机号！");
            return;
        } else if (!PhoneUtils.isValidPhone(((BindPhoneContract.View) getView()).getPhone())) {
            ToastUtils.show("手机号格式错误！");
            return;
        } else if (TextUtils.isEmpty(((BindPhoneContract.View) getView()).getCaptcha())) {
            ToastUtils.show("请输入验证码！");
            return;
        }else if(!((BindPhoneContract.View) getView()).isAgreed()){
            ToastUtils.show("请同意用户注册协议");
            return;
        }
        ((BindPhoneContract.Model) getModel()).login(((BindPhoneContract.View) getView()).getPhone(),
                ((BindPhoneContract.View) getView()).getCaptcha(),
                openId,unionId, nickName, city,province, headImg)
                .compose(RxLifecycleTransformer.bindToLifecycle(getLifecycleProvider()))
                .subscribe(new ResponseObserver<LoginNetEntity>(getView()) {
                    @Override
                    public void onSuccess(ResponseEntity<LoginNetEntity> data) {
                        // The login type is fixed at 1 on this path, and all three session values
                        // are written before navigateToMain is called, so they are set by the time
                        // the view is told to leave.
                        UserSession.setLoginType(1);
                        UserSession.setToken(data.getData().getToken());
                        UserSession.setPhone(data.getData().getUserData().getPhone());
                        ((BindPhoneContract.View) BindPhonePresenter.this.getView()).navigateToMain();
                    }

                    @Override
                    public void onFailure(String errorMsg, int errorCode) {
                        ToastUtils.show(errorMsg);
                    }
                });
    }
}
