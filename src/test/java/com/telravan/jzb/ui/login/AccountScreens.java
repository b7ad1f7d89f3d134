package com.telravan.jzb.ui.login;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telravan.jzb.Screens;

import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Small helpers for the account screens' tests: typing, dialog buttons, a WeChat profile. */
public final class AccountScreens {

    private AccountScreens() {
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the button with this text in the dialog shown last. */
    public static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(find(dialog.getWindow().getDecorView(), v -> v instanceof TextView
                && text.contentEquals(((TextView) v).getText())));
    }

    /** The first view under root (itself included) that matches. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), match);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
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
