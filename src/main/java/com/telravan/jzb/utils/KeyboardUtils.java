package com.telravan.jzb.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * Soft keyboard helpers for the comment input screens.
 */
public class KeyboardUtils {

    /**
     * True when a touch goes down while an EditText has focus and the touch is outside every one
     * of {@code keepViews} (the input area).
     */
    public static boolean shouldHideKeyboard(Activity activity, MotionEvent ev, List<View> keepViews) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(activity.getCurrentFocus() instanceof EditText)) {
            return false;
        }
        int[] location = new int[2];
        for (View view : keepViews) {
            view.getLocationOnScreen(location);
            Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
            if (view.isShown() && rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Focuses {@code editText} and opens the keyboard for it.
     */
    public static void showKeyboard(EditText editText, Context context) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
