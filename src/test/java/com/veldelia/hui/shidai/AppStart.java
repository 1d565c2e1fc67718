/*
 * Runs the app under Robolectric as a JUnit test. It starts StandInServer, builds and sets up
 * AppMainActivity, then pumps the main looper for about two seconds so that replies and posted
 * work can run. After that it prints the labels of the sGroup tabs, with the checked one in
 * brackets, and every visible non-empty text under the sFrameLayout, then stops the server.
 */
package com.veldelia.hui.shidai;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldelia.hui.shidai.activity.system.AppMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.backend.StandInServer;

/**
 * The start command (`mvn -q test -Dtest=AppStart`): Robolectric is the app's host here. It starts the backend
 * stand-in, opens the launcher AppMainActivity through MyApp as a tap on the icon would, and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // 100 rounds of a 20 ms sleep followed by idle() give background requests about two
        // seconds to post their results, which each idle() then runs on the main looper.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        RadioGroup tabs = activity.findViewById(R.id.sGroup);
        StringBuilder out = new StringBuilder("Tabs:");
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            // Each child is cast to TextView; with the second of three tabs checked the line reads
            // "Tabs: A [B] C".
            out.append(tab.getId() == tabs.getCheckedRadioButtonId() ? " [" : " ").append(((TextView) tab).getText())
                    .append(tab.getId() == tabs.getCheckedRadioButtonId() ? "]" : "");
        }
        System.out.println(out);
        System.out.println("Home tab shows:");
        print(activity.findViewById(R.id.sFrameLayout), "  ");
        server.stop();
    }

    private static void print(View view, String indent) {
        // An invisible or gone view is skipped together with its whole subtree; the indent stays
        // the same at every depth.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
