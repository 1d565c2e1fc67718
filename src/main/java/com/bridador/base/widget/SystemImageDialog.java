/*
 * Builds an AlertDialog with a message and up to two buttons. The Builder collects the settings,
 * and create puts them on a new dialog.
 */
package com.bridador.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A system-styled prompt with a message and two buttons; the buttons call their listener with
 * BUTTON_POSITIVE / BUTTON_NEGATIVE.
 */
public class SystemImageDialog extends AlertDialog {

    /**
     * The constructor is protected, so code outside the package or a subclass uses Builder.
     */
    protected SystemImageDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Dialogs can be cancelled unless setCancel(false) is called.
         */
        private boolean cancel = true;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * This one flag controls both the back key and outside touches in create.
         */
        public Builder setCancel(boolean cancel) {
            this.cancel = cancel;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /**
         * Every call makes a new dialog from the current settings, so one Builder can produce
         * several.
         */
        public SystemImageDialog create() {
            SystemImageDialog dialog = new SystemImageDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancel);
            dialog.setCanceledOnTouchOutside(cancel);
            // A button is added only when its text was set. Its listener may be null.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
