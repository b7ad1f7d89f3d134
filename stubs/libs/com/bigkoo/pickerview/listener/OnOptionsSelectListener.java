// Stand-in for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** Called on confirm with the chosen index of each level and the view clicked. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
