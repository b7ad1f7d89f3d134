// Stand-in for Umeng social's UMShareAPI (com.umeng.socialize), written from the app's callers. It
// reaches no platform: an authorization gets the profile a test has set with setTestProfile and is
// cancelled otherwise; a share succeeds only after setTestShareSucceeds(true).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action code reported with user-info results. */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sTestProfile;
    static boolean sTestShareSucceeds;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<SHARE_MEDIA, Map<String, String>> mAuthorized = new HashMap<>();
    private UMShareConfig mConfig = new UMShareConfig();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: the profile the user grants on the next authorizations; null makes them cancel. */
    public static void setTestProfile(Map<String, String> profile) {
        sTestProfile = profile;
    }

    /** Test hook: whether a share the user picks a platform for succeeds (else it is cancelled). */
    public static void setTestShareSucceeds(boolean succeeds) {
        sTestShareSucceeds = succeeds;
    }

    public void setShareConfig(UMShareConfig config) {
        mConfig = config;
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return mAuthorized.containsKey(platform);
    }

    /**
     * Reports onStart, then on the main looper the profile: the remembered one when already
     * authorized and the config allows it, else a new authorization's.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        mHandler.post(() -> {
            Map<String, String> profile = mAuthorized.get(platform);
            if (profile == null || mConfig.needAuthOnGetUserInfo) {
                profile = sTestProfile == null ? null : new HashMap<>(sTestProfile);
            }
            if (profile == null) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
                return;
            }
            mAuthorized.put(platform, profile);
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(profile));
        });
    }
}
