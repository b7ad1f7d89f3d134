/*
 * Lets the user replace the account's phone number by typing a new number, requesting a
 * verification code, and submitting both through PhoneChangePresenter. A click on the countdown
 * widget checks the number with PhoneUtils and passes the result to startCountDown. The widget's
 * send callback runs sendCheckCode, which disables the widget and asks the presenter to send a
 * code. Its finish callback runs resetCheckCode, which re-enables it. The presenter calls
 * onChangeSuccess after a successful change.
 */
package com.telravan.jzb.ui.phone_change;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.utils.ToastUtils;
import com.beldator.common.widget.TopBar;
import com.telravan.jzb.session.UserSession;
import com.telravan.jzb.util.PhoneUtils;
import com.telravan.jzb.user.R;
import com.telravan.jzb.widget.CheckCodeCountDown;

public class PhoneChangeActivity extends BaseMvpActivity<PhoneChangePresenter> implements PhoneChangeContract.View {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.et_iphone)
    EditText mEtIphone;
    @BindView(R.id.checkcode)
    CheckCodeCountDown mCheckCode;
    @BindView(R.id.et_captcha)
    EditText mEdtTxtCaptcha;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_change;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mTopBarManager();
        mCheckCode.setOnClickListener(this::onCheckCodeClicked);
        mCheckCode.setOnSendCheckCodeListener(this::sendCheckCode);
        mCheckCode.setOnFinishListener(this::resetCheckCode);
    }

    @Override
    protected void initView() {

    }

    private void mTopBarManager() {
        mTopBar.setTopBarBtnPressListener(new TopBar.OnTopBarBtnPressListener() {
            @Override
            public void onTopBarBtnPressed(int btnId) {
                // Only button id 0 closes the screen; presses with any other id do nothing.
                if (btnId == 0)
                    finish();
            }
        });
    }

    @Override
    protected PhoneChangePresenter createPresenter() {
        return new PhoneChangePresenter();
    }

    private void onCheckCodeClicked(View v) {
        // Only validity is computed here; startCountDown receives it as a flag, and the widget
        // decides whether to count down.
        boolean validPhone = PhoneUtils.isValidPhone(mEtIphone.getText().toString());
        mCheckCode.startCountDown(validPhone);
    }

    private void sendCheckCode() {
        // The widget stays disabled until resetCheckCode runs, so repeated taps cannot send
        // further requests in the meantime.
        mCheckCode.setEnabled(false);
        mCheckCode.setBackgroundResource(R.drawable.btn_selector_0x1b70ff_45dp);
        presenter.requestCheckCode(mEtIphone.getText().toString());
    }

    private void resetCheckCode() {
        // The null check covers the finish callback arriving after unbind has cleared the bound
        // field.
        if (mCheckCode != null) {
            mCheckCode.setEnabled(true);
            mCheckCode.setBackgroundResource(com.beldator.common.R.drawable.btn_shape_press_normal_12);
            mCheckCode.setText("重新发送");
        }
    }

    @Override
    public void onChangeSuccess() {
        // The number is read again from the input field, so the stored value is whatever the field
        // holds when the response arrives.
        UserSession.setPhone(mEtIphone.getText().toString());
        ToastUtils.show("已更改");
        finish();
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);

    }

    @OnClick(R.id.btn_up)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_up) {
            presenter.changePhone(mEtIphone.getText().toString(), mEdtTxtCaptcha.getText().toString());
        }
    }
}
