// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout), written from the app's callers.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** The refresh container as its listeners see it. */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /** Starts a refresh as if pulled; false when one is already running. */
    boolean autoRefresh();

    /** Ends the running refresh. */
    RefreshLayout finishRefresh(boolean success);
}
