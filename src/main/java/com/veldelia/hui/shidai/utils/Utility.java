package com.veldelia.hui.shidai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utility {

    /**
     * Calls the number in text; only its digits are dialled (e.g. "呼叫 0571-123" -> tel:0571123).
     * The caller holds the CALL_PHONE permission.
     */
    public static void makePhone(Context context, String text) {
        String number = text == null ? "" : text.replaceAll("[^0-9]", "");
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
