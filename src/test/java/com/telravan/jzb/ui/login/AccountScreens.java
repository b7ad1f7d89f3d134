package com.telravan.jzb.ui.login;

import android.app.Activity;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

/** Small helpers for the account screens' tests: typing, a WeChat profile. */
public final class AccountScreens {

    private AccountScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A WeChat profile as the social SDK hands it over. */
    public static Map<String, String> weChatProfile(String unionId) {
        Map<String, String> p = new HashMap<>();
        p.put("uid", unionId);
        p.put("unionid", unionId);
        p.put("openid", "open-" + unionId);
        p.put("name", "微信用户");
        p.put("iconurl", "");
        p.put("gender", "男");
        p.put("city", "杭州");
        p.put("province", "浙江");
        return p;
    }
}
