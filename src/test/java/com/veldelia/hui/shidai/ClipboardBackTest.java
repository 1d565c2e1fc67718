/*
 * Drives the main screen under Robolectric to check the clipboard prompt raised on resume and the
 * double-back exit. open starts the backend through Env.server and puts a plain-text clip on the
 * application clipboard before the activity is built, so the first resume sees it. prompt scans
 * the dialogs Robolectric recorded for a SystemImageDialog still on show. back sends a full key
 * press and idles the main looper so the toast and any posted work finish before the caller
 * asserts. The 2 s exit window is crossed only by idleFor, which advances the looper's clock.
 */
package com.veldelia.hui.shidai;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import com.bridador.base.widget.SystemImageDialog;
import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.activity.system.AppShopListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipboardBackTest {

    /**
     * The clip must be on the clipboard before setup(), because setup() runs create, start and
     * resume in one go and the prompt check happens on resume.
     */
    private static ActivityController<AppMainActivity> open(String clip) {
        // Env.server starts the shared backend once per run, so later calls only return it.
        Env.server();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", clip));
        return Robolectric.buildActivity(AppMainActivity.class).setup();
    }

    /**
     * Returns the first recorded SystemImageDialog that is still showing, or null. The isShowing
     * check is needed because the recorded list also holds dialogs already dismissed.
     */
    private static SystemImageDialog prompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof SystemImageDialog && d.isShowing()) {
                return (SystemImageDialog) d;
            }
        }
        return null;
    }

    private static void back(AppMainActivity activity) {
        // A down and up pair mirrors a real key press, so the handler fires whether the activity
        // reacts on key-down or on key-up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(getMainLooper()).idle();
    }

    /** A clip of 20 characters prompts on resume; "去搜索" searches it; the clip is cleared, so no second prompt. */
    @Test
    public void longClipPromptsSearchAndIsCleared() {
        // 20 characters, one more than the 19-character clip in the next test, so the two tests
        // sit on either side of the length that triggers the prompt.
        String clip = "春季新款连衣裙女装针织开衫外套零食坚果大";
        ActivityController<AppMainActivity> controller = open(clip);
        SystemImageDialog dialog = prompt();
        Env.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent search = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AppShopListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(clip, search.getStringExtra("keyword"));
        // Both goods_type and search are expected as the string "1", not as int extras.
        assertEquals("1", search.getStringExtra("goods_type"));
        assertEquals("1", search.getStringExtra("search"));
        assertFalse(dialog.isShowing());
        // pause().resume() re-runs the clipboard check, so a null prompt afterwards proves the
        // clip was consumed and not merely that the dialog closed.
        controller.pause().resume();
        assertNull(prompt());
    }

    /** 19 characters prompt nothing; "取消" opens nothing and also clears the clip. */
    @Test
    public void shortClipOrCancelOpensNothing() {
        // This controller is left open, and the next open builds a second activity that reads the
        // same clipboard.
        open("春季新款连衣裙女装针织开衫外套零食坚果");
        assertNull(prompt());
        // 22 characters, above the threshold, so a prompt shows and its negative button can be
        // tapped.
        ActivityController<AppMainActivity> controller = open("春季新款连衣裙女装针织开衫外套零食坚果大礼包");
        Env.tap(prompt().getButton(DialogInterface.BUTTON_NEGATIVE));
        // getNextStartedActivity gives null when nothing was started, which is how "opens nothing"
        // is checked.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.pause().resume();
        assertNull(prompt());
    }

    /** On the find tab back does not crash but hints; a second back within 2 s leaves. */
    @Test
    public void backTwiceOnFindTabLeaves() {
        // An empty clip keeps the prompt away, so only back handling is exercised.
        AppMainActivity activity = open("").get();
        // Switching tabs first checks that the exit hint also works while the find tab, not the
        // home tab, is on show.
        Env.tap(activity.findViewById(R.id.sFind));
        back(activity);
        // toastIs idles the looper for up to 10 s until the latest toast has this text.
        assertTrue(Env.toastIs("再点击一次, 退出当前应用"));
        assertFalse(activity.isFinishing());
        // No clock advance happens between the two presses, so the second one falls inside the 2 s
        // window.
        back(activity);
        assertTrue(activity.isFinishing());
    }

    /** On the home tab the hint re-arms after 2 s, so a later back hints again instead of leaving. */
    @Test
    public void backAfterTwoSecondsHintsAgain() {
        AppMainActivity activity = open("").get();
        back(activity);
        assertTrue(Env.toastIs("再点击一次, 退出当前应用"));
        // Clearing recorded toasts makes the next toastIs prove a new hint rather than match the
        // first one.
        ShadowToast.reset();
        // Moving the looper clock on by 2000 ms ends the window, so the next back counts as a
        // first press again.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        back(activity);
        assertTrue(Env.toastIs("再点击一次, 退出当前应用"));
        assertFalse(activity.isFinishing());
    }
}
