package com.beldator.common.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beldator.common.utils.ActivityUtils;
import com.umeng.message.PushAgent;

/**
 * Application base: keeps the application context for the helpers, starts ARouter and activity
 * tracking, and gets the Umeng push agent for subclasses.
 */
public class BaseApplication extends Application {
    private static Context context;
    protected PushAgent pushAgent;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ActivityUtils.init(this);
        ARouter.init(this);
        pushAgent = PushAgent.getInstance(this);
    }
}
