// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when a refresh starts; the owner ends it with finishRefresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
