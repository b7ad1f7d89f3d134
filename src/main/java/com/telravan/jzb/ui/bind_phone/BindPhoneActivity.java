/*
 * Screen that links a phone number to an account described by profile values received in the
 * launching Intent. It collects a phone, an SMS code and an agreement checkbox, and passes
 * requests to BindPhonePresenter. The presenter reads those inputs back through the
 * BindPhoneContract.View getters. The code button drives a countdown widget whose send and finish
 * callbacks switch it between a disabled state and a resend state. A successful bind ends in
 * navigateToMain.
 */
package com.telravan.jzb.ui.bind_phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.IntentUtils;
import com.telravan.jzb.util.PhoneUtils;
import com.telravan.jzb.ui.main.MainActivity;
import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.CheckCodeCountDown;

/**
 * Presenter calls cast the inherited presenter field to BindPhonePresenter, so createPresenter
 * must keep returning that type or those casts throw ClassCastException.
 */
public class BindPhoneActivity extends BaseMvpActivity implements BindPhoneContract.View {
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

    /**
     * These six profile values are copied from the launching Intent in handleIntent and passed
     * unchanged to bindPhone; each is null when its extra is absent.
     */
    private String headImg;
    private String city;
    private String openId;
    private String unionId;
    private String nickName;
    private String province;

    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Replaces the text the layout gives the login button with a fixed label.
        mBtnLogin.setText("完成");
    }

    @Override
    protected void initListener() {
        // Wires the countdown widget's three callbacks: a click triggers phone validation, the
        // send callback issues the request, and the finish callback restores the button.
        mCheckCode.setOnClickListener(this::sendCheckCode);
        mCheckCode.setOnSendCheckCodeListener(this::onCheckCodeSent);
        mCheckCode.setOnFinishListener(this::onCountDownFinished);
    }

    @Override
    public void onDataReady() {

    }

    /**
     * 发送验证码
     */
    private void sendCheckCode(View view) {
        // Only the validity flag is passed on, and the widget decides from it whether to start, so
        // no request is made here.
        boolean isPhone = PhoneUtils.isValidPhone(mEtIphone.getText().toString());
        mCheckCode.startCountDown(isPhone);
    }

    /**
     * 请求发送验证码
     */
    private void onCheckCodeSent() {
        // The button is disabled before the request so further taps are ignored until
        // onCountDownFinished re-enables it; the presenter reads the phone itself through
        // getPhone.
        mCheckCode.setEnabled(false);
        mCheckCode.setBackgroundResource(R.drawable.btn_selector_0x1b70ff_45dp);
        ((BindPhonePresenter) presenter).requestCheckCode();
    }

    /**
     * 校验码倒数完成
     */
    private void onCountDownFinished() {
        // The view binding's unbind sets this field to null, so a countdown that finishes after
        // that would otherwise throw NullPointerException.
        if (mCheckCode != null) {
            mCheckCode.setEnabled(true);
            mCheckCode.setBackgroundResource(com.beldator.common.R.drawable.btn_shape_press_normal_12);
            mCheckCode.setText("重新发送");

        }

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null for any missing key, so absent profile fields reach the
        // presenter as null rather than failing here.
        openId = intent.getStringExtra("openId");
        unionId = intent.getStringExtra("unionId");
        nickName = intent.getStringExtra("nickName");
        city = intent.getStringExtra("city");
        province = intent.getStringExtra("province");
        headImg = intent.getStringExtra("headImg");
    }

    @OnClick({R.id.btn_login,R.id.checkcode, R.id.chk_checkbox, R.id.tv_read})
    public void onViewClicked(View view) {
        // Only the agreement link and the finish button act here; taps on the code button and the
        // checkbox fall through, and the checkbox state is read later through isAgreed.
        switch (view.getId()) {
            case R.id.checkcode:
                break;
            case R.id.chk_checkbox:
                break;
            case R.id.tv_read:
                IntentUtils.openWebPage(BindPhoneActivity.this, "https://api.app.example/owner/agreement", "用户协议");
                break;
            // Sends the stored Intent values; the presenter checks phone, code and agreement
            // before any network call.
            case R.id.btn_login:
                ((BindPhonePresenter) presenter).bindPhone(openId,unionId, nickName, city,province, headImg);
                break;
            default:
                break;
        }
    }

    @Override
    public String getPhone() {
        // Trimmed so surrounding spaces do not break the presenter's empty and format checks;
        // getCaptcha below trims the same way.
        return mEtIphone.getText().toString().trim();
    }

    @Override
    public String getCaptcha() {
        return mEdtTxtCaptcha.getText().toString().trim();
    }

    @Override
    public Boolean isAgreed() {
        // Boxes the primitive checkbox state, so the result is never null and the presenter's
        // negation can unbox it directly.
        return mChkCheckbox.isChecked();
    }

    @Override
    public void navigateToMain() {
        // MainActivity gets isFirstLogin 0, so that screen sees it as false.
        IntentUtils.startActivity(this, MainActivity.class, java.util.Collections.<String, Object>singletonMap("isFirstLogin", 0));
    }
}
