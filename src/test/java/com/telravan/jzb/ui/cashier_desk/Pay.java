package com.telravan.jzb.ui.cashier_desk;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.telravan.jzb.Screens;
import com.telravan.jzb.user.R;
import com.telravan.jzb.user.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Test support for the payment screens: the cashier desk, WeChat pay results, time. */
public final class Pay {

    private Pay() {
    }

    /**
     * Opens the cashier desk and waits for both of its first loads (the first tab's selection in
     * onCreate, then onResume), so no late answer of the to-pay tab lands after a test's own step.
     */
    public static ActivityController<CashierDeskActivity> desk(Intent intent) {
        ActivityController<CashierDeskActivity> control = Robolectric.buildActivity(CashierDeskActivity.class, intent).create();
        RecyclerView list = control.get().findViewById(R.id.recycler_view);
        Screens.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        int[] loads = new int[1];
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                loads[0]++;
            }
        });
        control.start().resume().visible();
        Screens.waitUntil(() -> loads[0] > 0);
        return control;
    }

    /** Taps a WeChat pay button and waits until the served SDK was handed the order (and found no WeChat app). */
    public static void payByWechat(View button) {
        ShadowLog.clear();
        Screens.click(button);
        Screens.waitUntil(() -> ShadowLog.getLogs().stream()
                .anyMatch(l -> "sendReq failed for wechat app signature check failed".equals(l.msg)));
    }

    /** Takes screens that are still open off EventBus, so a later test's pay results don't reach them. */
    public static void release(Object... screens) {
        for (Object screen : screens) {
            if (screen != null && EventBus.getDefault().isRegistered(screen)) {
                EventBus.getDefault().unregister(screen);
            }
        }
    }

    /** WeChat hands a pay result to the app's WXPayEntryActivity, which passes it to onResp. */
    public static WXPayEntryActivity wxPayResult(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        Screens.waitUntil(() -> true);
        return entry;
    }

    /** Lets the main looper's clock run on (the screens wait before re-checking). */
    public static void wait(int millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
