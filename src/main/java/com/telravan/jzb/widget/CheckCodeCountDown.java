package com.telravan.jzb.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.Toast;

/**
 * The "send check code" button: with a valid phone it asks for the code and counts 60 seconds
 * down in its text, then reports the end so the screen can enable it again.
 */
public class CheckCodeCountDown extends AppCompatTextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    public interface OnSendCheckCodeListener {
        void onSendCheckCode();
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private OnSendCheckCodeListener onSendCheckCodeListener;
    private OnFinishListener onFinishListener;
    private CountDownTimer countDownTimer;

    public CheckCodeCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSendCheckCodeListener(OnSendCheckCodeListener listener) {
        this.onSendCheckCodeListener = listener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    /**
     * With a valid phone: asks the listener to send the code, then shows the seconds left ("59s")
     * and calls the finish listener after 60 s. Otherwise only a toast is shown.
     */
    public void startCountDown(boolean isPhoneRight) {
        if (!isPhoneRight) {
            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (onSendCheckCodeListener != null) {
            onSendCheckCodeListener.onSendCheckCode();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (onFinishListener != null) {
                    onFinishListener.onFinish();
                }
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
