// Stand-in for ConvenientBanner's Holder (com.bigkoo.convenientbanner), written from the app's callers.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes and fills one banner page. */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
