package com.veldelia.hui.shidai;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.veldelia.hui.shidai.activity.system.AppLoginActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.backend.StandInServer;

/** Test support: one backend stand-in for the run (the app caches its API), main-looper polling, login. */
public final class Env {
    private static StandInServer server;

    private Env() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            server = StandInServer.start();
        }
        return server;
    }

    /** Taps a view as a user would and lets the main looper run what the tap posted. */
    public static void tap(android.view.View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** What the backend was asked since its n-th request, as one string to search. */
    public static String requestsSince(int n) {
        return server().requests().subList(n, server().requests().size()).toString();
    }

    /** Runs the main looper until the condition holds (replies arrive on it), or 10 s have passed. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** The view under root that shows this text, or null. */
    public static android.view.View withText(android.view.View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            android.view.View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static boolean toastIs(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in through the login screen as a user would: sends the code, types the one the backend sent. */
    public static AppLoginActivity login(String mobile) {
        server();
        AppLoginActivity login = Robolectric.buildActivity(AppLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.sMobile)).setText(mobile);
        login.findViewById(R.id.mSendVerify).performClick();
        idleUntil(() -> server.codeFor(mobile) != null);
        ((EditText) login.findViewById(R.id.sVerify)).setText(server.codeFor(mobile));
        login.findViewById(R.id.sLogin).performClick();
        toastIs("登录成功");
        return login;
    }
}
