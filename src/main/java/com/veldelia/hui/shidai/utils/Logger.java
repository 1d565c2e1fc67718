/*
 * Writes an error-level log line; a null msg is logged as the text "null".
 */
package com.veldelia.hui.shidai.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
