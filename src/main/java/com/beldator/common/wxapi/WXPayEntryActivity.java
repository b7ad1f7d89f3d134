/*
 * Receives results that the WeChat open SDK delivers to this activity and turns each one into a
 * toast plus a posted PayResultEvent. onCreate and onNewIntent both pass the current intent to the
 * same IWXAPI instance, which calls back onResp with the outcome.
 */
package com.beldator.common.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldator.common.event.PayResultEvent;
import com.beldator.common.utils.EventPoster;
import com.beldator.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the running activity is
        // reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Result codes 0, -1 and -2 become event codes 0, 1 and 2 under one shared event name, and
        // each closes the activity with no transition animation; any other code matches no case,
        // so nothing is shown or posted and the activity stays open.
        switch (resp.errCode) {
            case 0:
                ToastUtils.show("支付成功");
                EventPoster.post(new PayResultEvent("wei_xin_pay_result_success", 0));
                finish();
                overridePendingTransition(0, 0);
                break;
            case -1:
                ToastUtils.show("支付失败");
                overridePendingTransition(0, 0);
                EventPoster.post(new PayResultEvent("wei_xin_pay_result_success", 1));
                finish();
                break;
            case -2:
                ToastUtils.show("您已取消支付");
                overridePendingTransition(0, 0);
                EventPoster.post(new PayResultEvent("wei_xin_pay_result_success", 2));
                finish();
                break;
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
