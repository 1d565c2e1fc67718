/*
 * Reads and writes typed values in the app's single private preferences file.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file, "app_config". Missing keys read as "", false or 0.
 */
public class SPreferences {
    public static final String NAME = "app_config";
    private final SharedPreferences sp;

    /**
     * The private constructor means every instance comes from get.
     */
    private SPreferences(Context context) {
        Context app = context.getApplicationContext();
        // The application context is used when there is one, so an instance does not keep an
        // activity alive.
        sp = (app != null ? app : context).getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SPreferences get(Context context) {
        // Each call builds a new wrapper, but all of them open the same file.
        return new SPreferences(context);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void putString(String key, String value) {
        // apply writes in the background. A read straight after still sees the new value through
        // the same SharedPreferences.
        sp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
