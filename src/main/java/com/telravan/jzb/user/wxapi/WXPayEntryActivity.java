package com.telravan.jzb.user.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

/**
 * WeChat pay results reach this class by name and package; the base class handles them.
 */
public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
