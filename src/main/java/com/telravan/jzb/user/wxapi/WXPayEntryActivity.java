/*
 * Adds nothing of its own: all behavior is inherited from the same-named parent class in another
 * package.
 */
package com.telravan.jzb.user.wxapi;

public class WXPayEntryActivity extends com.beldator.common.wxapi.WXPayEntryActivity {
}
