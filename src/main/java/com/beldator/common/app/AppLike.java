package com.beldator.common.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * A module's share of the application lifecycle. The application calls every module, highest
 * priority first, for each process and activity lifecycle event.
 */
public interface AppLike extends Application.ActivityLifecycleCallbacks {

    /** Higher runs earlier. */
    int getPriority();

    void attachBaseContext(Context base);

    void onCreate(Context context);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);

    void onConfigurationChanged(Configuration newConfig);
}
