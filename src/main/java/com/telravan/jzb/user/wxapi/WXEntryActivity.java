/*
 * Empty subclass: every behavior comes unchanged from AbsWXCallbackActivity and is exposed under
 * this app's own package.
 */
package com.telravan.jzb.user.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
