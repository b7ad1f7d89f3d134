// Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

/**
 * An options picker shown as a dialog: a wheel of the first-level options with cancel and confirm
 * buttons. Confirm (or {@link #returnData()}) hands the chosen index to the listener.
 */
public class OptionsPickerView<T> {

    private final OnOptionsSelectListener listener;
    private final Dialog dialog;
    private final NumberPicker wheel;
    private final Button confirm;
    private List<T> options1Items;
    private int option1;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dialog.dismiss());
        confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> returnData());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(buttons);
        root.addView(wheel);
        dialog.setContentView(root);
    }

    /** Sets the options. Only the first level is shown; the app passes no second or third level. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
    }

    /** Selects the first-level option shown when the picker opens. */
    public void setSelectOptions(int option1) {
        this.option1 = option1;
    }

    public void show() {
        int count = options1Items == null ? 0 : options1Items.size();
        String[] names = new String[Math.max(1, count)];
        names[0] = "";
        for (int i = 0; i < count; i++) {
            names[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(Math.max(option1, 0), names.length - 1));
        dialog.show();
    }

    /** Confirms: passes the chosen index to the listener and closes the picker. */
    public void returnData() {
        listener.onOptionsSelect(wheel.getValue(), 0, 0, confirm);
        dialog.dismiss();
    }
}
