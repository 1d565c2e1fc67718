/*
 * Reports whether the device currently has a connected active network.
 */
package com.bridador.base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * True when there is a connected active network.
     */
    public static boolean isNetEnable(Context context) {
        // A null context, or a null ConnectivityManager on the next lines, both give false instead
        // of throwing.
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
