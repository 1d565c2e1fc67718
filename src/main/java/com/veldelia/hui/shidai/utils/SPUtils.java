package com.veldelia.hui.shidai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.veldelia.hui.shidai.base.MyApp;

/**
 * Static access to the stored user data. Same preferences file and keys as the base module's
 * SPreferences ("app_config": "TOKEN", "IS_LOGIN"), so both see one login state.
 */
public class SPUtils {
    public static final String FILE = "app_config";

    private static SharedPreferences sp() {
        return MyApp.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    /** Stores the session token and marks the user as logged in. */
    public static void saveToken(String token) {
        sp().edit().putString("TOKEN", token).putBoolean("IS_LOGIN", true).apply();
    }

    /** The session token, "" when none is stored. */
    public static String getToken() {
        return getString("TOKEN", "");
    }

    public static boolean isLogin() {
        return sp().getBoolean("IS_LOGIN", false);
    }

    public static void saveLevel(String level) {
        put("level", level);
    }

    public static void savePhone(String phone) {
        put("phone", phone);
    }

    public static void saveAlipay(String alipay) {
        put("alipay", alipay);
    }

    public static void saveAliName(String aliName) {
        put("ali_name", aliName);
    }

    public static void saveNickName(String nickName) {
        put("nick_name", nickName);
    }

    public static void saveHeadUrl(String url) {
        put("head_url", url);
    }

    /** Read back with getString("id", ""). */
    public static void saveID(String id) {
        put("id", id);
    }

    /** Taobao (Alibaba sign-in) session token. */
    public static void saveAccessToken(String accessToken) {
        put("access_token", accessToken);
    }

    public static String getAccessToken() {
        return getString("access_token", "");
    }
}
