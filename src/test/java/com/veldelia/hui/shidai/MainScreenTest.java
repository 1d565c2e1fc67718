/*
 * Starts the main screen and checks its bottom RadioGroup: each tab shows its own fragment in
 * sFrameLayout while the others are hidden. Opening the mine tab while logged in sends account
 * requests, and whether an order update goes with them depends on a stored access token.
 */
package com.veldelia.hui.shidai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.veldelia.hui.shidai.activity.system.AppMainActivity;
import com.veldelia.hui.shidai.fragment.AppFindFragment;
import com.veldelia.hui.shidai.fragment.AppHomeFragment;
import com.veldelia.hui.shidai.fragment.AppMainFragment;
import com.veldelia.hui.shidai.fragment.AppMineFragment;
import com.veldelia.hui.shidai.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static Fragment shown(AppMainActivity activity) {
        // Among the fragments in sFrameLayout, asserts that at most one is visible and returns it,
        // or null when all are hidden.
        Fragment visible = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.sFrameLayout && !f.isHidden()) {
                assertTrue("one fragment shows at a time", visible == null);
                visible = f;
            }
        }
        return visible;
    }

    /** The home tab shows first; each tab shows its own fragment and hides the others. */
    @Test
    public void startShowsHomeAndTabsSwitchFragments() {
        Env.server();
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.sGroup);
        assertEquals(R.id.sHome, tabs.getCheckedRadioButtonId());
        // Home is checked and shown right after setup, before any tap.
        assertTrue(shown(activity) instanceof AppHomeFragment);

        Env.tap(activity.findViewById(R.id.sVIP));
        assertTrue(shown(activity) instanceof AppMainFragment);
        Env.tap(activity.findViewById(R.id.sFind));
        assertTrue(shown(activity) instanceof AppFindFragment);
        Env.tap(activity.findViewById(R.id.sMine));
        assertTrue(shown(activity) instanceof AppMineFragment);
        // Returning to home must hide the mine fragment again.
        Env.tap(activity.findViewById(R.id.sHome));
        assertTrue(shown(activity) instanceof AppHomeFragment);
    }

    /** The mine tab sends the order update only when an Alibaba access token is stored. */
    @Test
    public void mineTabSendsOrderUpdateOnlyWithAccessToken() {
        Env.login("13800000011");
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // Counting from here limits the checks to what the mine tab sends.
        int before = Env.server().requests().size();
        Env.tap(activity.findViewById(R.id.sMine));
        assertTrue(Env.idleUntil(() -> Env.requestsSince(before).contains("app/main/hk_account_money")));
        // No access token is stored yet, so the order update is not among the requests.
        assertFalse(Env.requestsSince(before).contains("updatetborder"));

        SPUtils.saveAccessToken("session-1");
        // Switching to home and back shows the mine tab again, which now sends the stored token as
        // sessionkey.
        Env.tap(activity.findViewById(R.id.sHome));
        Env.tap(activity.findViewById(R.id.sMine));
        assertTrue(Env.idleUntil(() -> Env.server().requests().toString().contains("sessionkey=session-1")));
    }
}
