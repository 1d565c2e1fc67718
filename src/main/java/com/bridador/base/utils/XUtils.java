package com.bridador.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class XUtils {

    /**
     * Shows a short hint; type 1 is a success, 2 a warning (both shown the same way).
     */
    public static void hintDialog(Context context, String msg, int type) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Whether the app with this package name is installed.
     */
    public static boolean isInstalledMap(PackageManager manager, String packageName) {
        try {
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
