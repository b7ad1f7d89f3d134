/*
 * Login screen that offers a phone number plus SMS code, or an authorization through the social
 * SDK. The send-code button is a countdown widget whose click, send and finish callbacks are wired
 * in initListener. The presenter reads the phone, code and agreement box through the getters and
 * reports back through onLoginSuccess, onNeedBindPhone, onLoginFailed or showError. For the social
 * login, the profile fields captured in authListener are kept on the activity, so they can be
 * passed to BindPhoneActivity when the account has no phone yet.
 */
package com.telravan.jzb.ui.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.beldator.common.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.telravan.jzb.ui.bind_phone.BindPhoneActivity;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.util.PhoneUtils;
import com.telravan.jzb.widget.CheckCodeCountDown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/user/login")
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.LoginView {

    private static final int REQUEST_PERMISSIONS = 0x01;
    private static final int RESULT_BIND_PHONE = 0x02;

    @BindView(R.id.et_iphone)
    EditText mEtIphone;
    @BindView(R.id.checkcode)
    CheckCodeCountDown mCheckCode;
    @BindView(R.id.edtTxt_captcha)
    EditText mEdtTxtCaptcha;
    @BindView(R.id.chk_checkbox)
    CheckBox mChkCheckbox;
    @BindView(R.id.tv_read)
    TextView mTvRead;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.iv_weixin)
    ImageView mIvWeixin;


    /**
     * Filled by initSharePlatforms in the order of shareMedias, so list indexes match that array:
     * 0 is QQ and 1 is WEIXIN.
     */
    public ArrayList<SnsPlatform> platforms = new ArrayList<>();   //平台的存储列表
    private SHARE_MEDIA[] shareMedias = new SHARE_MEDIA[]{         //自定义的图标排列
            SHARE_MEDIA.QQ,
            SHARE_MEDIA.WEIXIN,
    };

    /**
     * Profile values from the last successful social authorization; they stay null until
     * authListener.onComplete runs.
     */
    private String openId, unionId, nickName, city, province, headImg;


    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Permission results are only logged, so a denial does not block the login screen.
        requestPermissions();
        ARouter.getInstance().inject(this);
        initSharePlatforms();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        mCheckCode.setOnClickListener(this::onCheckCodeClicked);
        mCheckCode.setOnSendCheckCodeListener(this::onSendCheckCode);
        mCheckCode.setOnFinishListener(this::onFinishCountDown);
    }


    /**
     * {@link #mCheckCode} 被点击
     */
    private void onCheckCodeClicked(View view) {
        // The raw field text, without trimming, is checked, and the result is passed into the
        // widget's countdown start.
        boolean isPhoneRight = PhoneUtils.isValidPhone(mEtIphone.getText().toString());
        mCheckCode.startCountDown(isPhoneRight);
    }

    /**
     * {@link #mCheckCode} 点击发送验证码
     */
    private void onSendCheckCode() {
        // The button stays disabled while a code is pending, so repeated taps cannot request
        // several codes; onFinishCountDown enables it again.
        mCheckCode.setEnabled(false);
        mCheckCode.setBackgroundResource(com.beldator.common.R.drawable.btn_shape_press_normal_12);
        presenter.sendVerifyCode();
    }

    /**
     * {@link #mCheckCode} 倒计时结束
     */
    private void onFinishCountDown() {
        // The view binding's unbind sets mCheckCode to null, so a countdown that ends after that
        // skips the view updates.
        if (mCheckCode != null) {
            mCheckCode.setEnabled(true);
            mCheckCode.setBackgroundResource(com.beldator.common.R.drawable.btn_shape_press_normal_12);
            mCheckCode.setText("重新发送");
        }
    }

    @Override
    public String getPhone() {
        // Trimmed, so spaces around the number or the code do not reach the presenter.
        return mEtIphone.getText().toString().trim();
    }

    @Override
    public String getCaptcha() {
        return mEdtTxtCaptcha.getText().toString().trim();
    }

    @Override
    public Boolean isAgreementChecked() {
        return mChkCheckbox.isChecked();
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showError(String errorMesg) {
        ToastUtils.show(errorMesg);
        // Any error also hides the loading indicator, so a failed request does not leave it
        // showing.
        hideLoading();
    }

    @Override
    public void onLoginSuccess() {
        hideLoading();
        Map<String, Object> extParams = new HashMap<>();
        // The main screen receives isFirstLogin = 1 on every successful login through this screen.
        // The login screen then finishes, so back does not return to it.
        extParams.put("isFirstLogin", 1);
        IntentUtils.startActivity(this, MainActivity.class, extParams);
        finish();
    }

    @Override
    public void onNeedBindPhone() {
        // The profile captured in onComplete is forwarded as extras. This activity is not finished
        // and stays open underneath.
        Map<String, Object> extParams = new HashMap<>();
        extParams.put("openId", openId);
        extParams.put("unionId", unionId);
        extParams.put("nickName", nickName);
        extParams.put("city", city);
        extParams.put("province", province);
        extParams.put("headImg", headImg);

        ToastUtils.show("首次登录微信需绑定手机号");
        IntentUtils.startActivity(this, BindPhoneActivity.class,extParams);
    }

    @Override
    public void onLoginFailed() {
        hideLoading();
    }

    @Override
    public void onDataReady() {
    }

    @OnClick({R.id.checkcode, R.id.chk_checkbox, R.id.btn_login, R.id.iv_weixin, R.id.tv_read})
    public void onViewClicked(View view) {
        // The check-code and checkbox ids are bound here too, but they fall to the default branch
        // and do nothing.
        switch (view.getId()) {
            case R.id.tv_read:
                IntentUtils.openWebPage(this, "https://api.homeservice.example/owner/agreement", "用户协议");
                break;
            case R.id.btn_login:
                presenter.login();
                break;
            case R.id.iv_weixin:
               // Index 1 in platforms is WEIXIN.
               loginWithPlatform(1);
                break;
            default:
                break;
        }
    }


    @SuppressLint("CheckResult")
    public void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    // Each permission is reported separately. The three branches only log granted,
                    // denied with rationale, or denied permanently.
                    if (permission.granted) {
                        // `permission.name` is granted.
                        Log.d("", permission.name + " is granted.");
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        Log.d("", permission.name + " is denied. More info should be provided.");
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        Log.d("", permission.name + " is denied.");

                    }
                });
    }

    private void initSharePlatforms() {
        platforms.clear();
        //自定义的图标排列
        for (SHARE_MEDIA e : shareMedias) {
            // Entries whose name matches GENERIC are skipped; QQ and WEIXIN are both kept.
            if (!e.toString().equals(SHARE_MEDIA.GENERIC.toString())) {
                platforms.add(e.toSnsPlatform());
            }
        }

    }

    private void loginWithPlatform(int type){
        UMShareConfig config = new UMShareConfig();
        // The config asks the SDK to authorize on each user-info request. It is set before
        // getPlatformInfo so that this call uses it.
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(getApplicationContext()).getPlatformInfo(this, platforms.get(type).mPlatform, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only the union id is sent for login; the other fields are held for onNeedBindPhone.
            openId = data.get("openid");
            unionId = data.get("unionid");
            nickName=data.get("name");
            city=data.get("city");
            province=data.get("province");
            headImg = data.get("iconurl");
            "女".equals(data.get("gender"));
            String position = data.get("prvinice")+data.get("city");

            presenter.loginWithToken(unionId);
        }
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failures and cancellations only show a toast. No presenter call is made, so the
            // screen stays ready for another try.
            Toast.makeText(LoginActivity.this, "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };




}
