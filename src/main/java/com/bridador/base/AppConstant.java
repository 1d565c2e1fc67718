/*
 * Holds the permission-name arrays for phone calls and location, in the String[] form that
 * requestPermission takes, and the lookup for the server base URL.
 */
package com.bridador.base;

import android.Manifest;

public class AppConstant {
    public static final String[] CALL_PERMISSIONS = {Manifest.permission.CALL_PHONE};
    public static final String[] CALL_REQUEST_PERMISSIONS = {Manifest.permission.CALL_PHONE};
    public static final String[] LOCATION_REQUEST_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    public static final String[] GD_MAP = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * The server's base URL (ending in "/"): the system property app.base.url, or the default.
     */
    public static String baseUrl() {
        // The property is read on every call and not cached, so setting it later changes the URL
        // for all calls made after that.
        return System.getProperty("app.base.url", "https://app.example/");
    }
}
