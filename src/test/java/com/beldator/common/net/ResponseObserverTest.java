/*
 * Unit tests of ResponseObserver under Robolectric: each observer appends its callback and
 * arguments to one shared string, so a single assertion checks which callback ran and with what.
 * Answers are parsed from JSON with Gson, and a minimal MVP activity supplies a real loading
 * dialog for the network error case.
 */
package com.beldator.common.net;

import android.app.ProgressDialog;

import com.beldator.common.base.BaseMvpActivity;
import com.beldator.common.mvp.BasePresenter;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** How ResponseObserver tells a failed answer from a good one, and what reaches the view. */
@RunWith(RobolectricTestRunner.class)
public class ResponseObserverTest {

    /**
     * The smallest BaseMvpActivity that can be built, with no presenter and a platform layout,
     * enough for showLoading to show a ProgressDialog.
     */
    public static class LoadingScreen extends BaseMvpActivity<BasePresenter> {
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    /**
     * JUnit makes a new test instance for each test, so this starts empty; within a test it is
     * cleared between steps.
     */
    private final StringBuilder calls = new StringBuilder();

    private ResponseObserver<String> observer(Object view) {
        return new ResponseObserver<String>(view) {
            @Override
            public void onSuccess(ResponseEntity<String> response) {
                calls.append("success:").append(response.getData());
            }

            @Override
            public void onFailure(String message, int code) {
                calls.append("failure:").append(message).append(':').append(code);
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static ResponseEntity<String> answer(String json) {
        // Raw-type parse, so data holds whatever Gson makes of the JSON value, here the string
        // "x".
        return new Gson().fromJson(json, ResponseEntity.class);
    }

    @Test
    public void successCodeReachesOnSuccessAndOtherCodesReachOnFailureWithTheServerMessage() {
        // Code 200 reaches onSuccess with the data; code 30001 reaches onFailure with the server's
        // msg and that code.
        observer(null).onNext(answer("{\"code\":200,\"msg\":\"成功\",\"data\":\"x\"}"));
        assertEquals("success:x", calls.toString());
        calls.setLength(0);
        observer(null).onNext(answer("{\"code\":30001,\"msg\":\"验证码错误\"}"));
        assertEquals("failure:验证码错误:30001", calls.toString());
    }

    @Test
    public void networkErrorIsAFailureAndHidesTheViewsLoading() {
        LoadingScreen screen = Robolectric.buildActivity(LoadingScreen.class).setup().get();
        screen.showLoading();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An IOException, with no answer at all, is reported with the fixed network message and
        // CODE_NETWORK_ERROR, and the view's loading dialog is dismissed.
        observer(screen).onError(new IOException("refused"));
        assertEquals("failure:网络异常，请稍后重试:" + ResponseObserver.CODE_NETWORK_ERROR, calls.toString());
        assertFalse(dialog.isShowing());
    }
}
