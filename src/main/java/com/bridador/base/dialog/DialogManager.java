/*
 * Creates AlertDialogs from a layout, centred or placed at the bottom; neither method shows the
 * dialog.
 */
package com.bridador.base.dialog;

import android.app.Activity;

public class DialogManager {

    public AlertDialog dialogFullScreen(Activity activity, int layoutId) {
        return new AlertDialog(activity, layoutId, false);
    }

    public AlertDialog dialogFullScreenBottom(Activity activity, int layoutId) {
        return new AlertDialog(activity, layoutId, true);
    }
}
