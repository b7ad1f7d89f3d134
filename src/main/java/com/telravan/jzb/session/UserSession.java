/*
 * Static accessors over one private SharedPreferences file named user_session, looked up anew on
 * each call. Each setter writes one key with apply, so the disk write is asynchronous while later
 * reads in the same process already see the new value. Getters fall back to 0 or an empty string
 * when a key is missing; the avatar bitmap yields null instead. Avatar, avatar URL and grade keys
 * are per user: the user id is appended to a prefix.
 */
package com.telravan.jzb.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.beldator.common.app.BaseApplication;
import com.telravan.jzb.user.BuildConfig;

import java.io.ByteArrayOutputStream;

/**
 * The signed-in user's session, kept in SharedPreferences. Setters and getters that go by
 * different names share one key, so what one writes the other reads.
 */
public final class UserSession {

    /**
     * These key names are what is stored on disk, so renaming one leaves the value saved under the
     * old name unread.
     */
    private static final String LOGIN_STATE = "login_state";
    private static final String TOKEN = "token";
    private static final String PHONE = "phone";
    private static final String USER_ID = "user_id";
    private static final String USER_NAME = "user_name";
    private static final String CITY_ID = "city_id";
    private static final String CITY_NAME = "city_name";
    private static final String WECHAT_UID = "wechat_uid";
    /**
     * Prefixes ending in an underscore take the user id appended; for example, user 42's avatar is
     * stored under avatar_42.
     */
    private static final String AVATAR = "avatar_";
    private static final String AVATAR_URL = "avatar_url_";
    private static final String GRADE = "grade_";

    private UserSession() {
    }

    /**
     * Every accessor goes through here, so each one depends on BaseApplication.getContext
     * returning a usable context.
     */
    private static SharedPreferences prefs() {
        return BaseApplication.getContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }

    /** 1 when logged in, 0 after log out. */
    public static void setLoginType(int type) {
        prefs().edit().putInt(LOGIN_STATE, type).apply();
    }

    /**
     * Alias of setLoginType; both write LOGIN_STATE.
     */
    public static void setLoginState(int state) {
        setLoginType(state);
    }

    public static int getLoginState() {
        // 0 is the logged-out value, so with nothing stored the user reads as logged out.
        return prefs().getInt(LOGIN_STATE, 0);
    }

    public static void setToken(String token) {
        prefs().edit().putString(TOKEN, token).apply();
    }

    public static String getToken() {
        // Empty string rather than null when no token is stored, so callers test for emptiness.
        return prefs().getString(TOKEN, "");
    }

    public static void setPhone(String phone) {
        prefs().edit().putString(PHONE, phone).apply();
    }

    public static String getPhone() {
        return prefs().getString(PHONE, "");
    }

    public static void setUserId(int userId) {
        prefs().edit().putInt(USER_ID, userId).apply();
    }

    public static int getUserId() {
        // 0 when no id has been stored.
        return prefs().getInt(USER_ID, 0);
    }

    /** The user name is the nickname: setUsername, saveNickName, getUserName and getNickName share it. */
    public static void setUsername(String username) {
        prefs().edit().putString(USER_NAME, username).apply();
    }

    public static void saveNickName(String nickName) {
        setUsername(nickName);
    }

    public static String getUserName() {
        return prefs().getString(USER_NAME, "");
    }

    public static String getNickName() {
        return getUserName();
    }

    /** The WeChat union id of the account; empty when no WeChat is bound. */
    public static void setUnionId(String unionId) {
        prefs().edit().putString(WECHAT_UID, unionId).apply();
    }

    public static void setWeChatUid(String uid) {
        setUnionId(uid);
    }

    public static String getWeChatUid() {
        return prefs().getString(WECHAT_UID, "");
    }

    /** The chosen city's region id is its city id. */
    public static void setCityId(int cityId) {
        prefs().edit().putInt(CITY_ID, cityId).apply();
    }

    public static void setRegionId(int regionId) {
        setCityId(regionId);
    }

    public static int getCityId() {
        // 0 when no city has been stored.
        return prefs().getInt(CITY_ID, 0);
    }

    public static void setCityName(String cityName) {
        prefs().edit().putString(CITY_NAME, cityName).apply();
    }

    public static String getCityName() {
        return prefs().getString(CITY_NAME, "");
    }

    public static String getCurrentCity() {
        return getCityName();
    }

    /** Stores the user's avatar as PNG. */
    public static void saveAvatar(int userId, Bitmap avatar) {
        // SharedPreferences only holds strings here, so the PNG bytes are kept as one Base64 line;
        // a large bitmap makes a large preference value.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 has no effect, because PNG is lossless.
        avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
        prefs().edit().putString(AVATAR + userId, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)).apply();
    }

    public static void saveAvatarBitmap(int userId, Bitmap avatar) {
        saveAvatar(userId, avatar);
    }

    /** The stored avatar, or null when none was saved. */
    public static Bitmap getAvatarBitmap(int userId) {
        String data = prefs().getString(AVATAR + userId, null);
        // A missing key is one null path. decodeByteArray also returns null when the stored bytes
        // are not a decodable image.
        if (data == null) {
            return null;
        }
        // Must use the same NO_WRAP flag that saveAvatar encodes with.
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static void saveAvatarUrl(int userId, String url) {
        // An int id after avatar_ can never produce a key that starts with avatar_url_, so the URL
        // and the bitmap for a user never collide.
        prefs().edit().putString(AVATAR_URL + userId, url).apply();
    }

    public static String getHeadImage(int userId) {
        // Empty string when no URL was saved for that user.
        return prefs().getString(AVATAR_URL + userId, "");
    }

    /** The user's grade; no screen saves one yet, so this reads 0. */
    public static int getGrade(int userId) {
        return prefs().getInt(GRADE + userId, 0);
    }

    public static String getVersionName() {
        // Comes from the build, not from preferences.
        return BuildConfig.VERSION_NAME;
    }
}
