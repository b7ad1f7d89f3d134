package com.beldator.common.utils;

import com.beldator.common.app.BaseApplication;

public class AppUtils {

    /** The application's package name (also the prefix of its FileProvider authority). */
    public static String getPackageName() {
        return BaseApplication.getContext().getPackageName();
    }
}
