// Stand-in for Umeng social's UMShareConfig (com.umeng.socialize), written from the app's callers.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    /** Whether fetching the user info authorizes first, even when already authorized. */
    public void isNeedAuthOnGetUserInfo(boolean needAuth) {
        needAuthOnGetUserInfo = needAuth;
    }
}
