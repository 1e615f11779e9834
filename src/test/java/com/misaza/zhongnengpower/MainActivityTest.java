/*
 * Runs MainActivity after a real login through the login screen, then checks three behaviours: tab
 * switching by the tab buttons and by horizontal flings fed straight to onTouchEvent, exactly one
 * fragment per tab after recreation, and ActivityStackManager finishing every screen but the kept
 * one. The fling and assertTab helpers keep no state. Each tab change is followed by idling the
 * main looper, so the fragment change is done before anything is asserted.
 */
package com.misaza.zhongnengpower;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.misaza.zhongnengpower.ui.home.HomeFragment;
import com.misaza.zhongnengpower.ui.me.MeFragment;
import com.misaza.zhongnengpower.ui.me.MeItemShareActivity;
import com.misaza.zhongnengpower.utils.ActivityStackManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTestCase {

    /** A finger fling as the activity gets it when no view takes the touch (the home ScrollView would). */
    private static void fling(MainActivity main, float fromX, float toX) {
        // One base time t serves as the down time of all four events, and each event time steps by
        // 10 ms, so the whole gesture spans 30 ms.
        long t = SystemClock.uptimeMillis();
        // These are four x positions evenly spaced from fromX to toX; for 300 to 20 they are 300,
        // 206.67, 113.33 and 20, a leftward move of 280 px.
        float[] xs = {fromX, (2 * fromX + toX) / 3, (fromX + 2 * toX) / 3, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // y stays at 200 and metaState at 0, so only the horizontal motion tells one gesture
            // from another.
            main.onTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 200, 0));
        }
        // Runs whatever the gesture posted to the main looper, so a tab change that is committed
        // later is visible to assertTab.
        idleMain();
    }

    /** Asserts which tab shows: its fragment visible, the other hidden, and only its button selected. */
    private static void assertTab(MainActivity main, boolean me) {
        // Fragments are found by their tags; a missing tag gives null, and the isVisible call
        // below then throws instead of failing an assertion.
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        Fragment meFragment = main.getSupportFragmentManager().findFragmentByTag("meFragment");
        assertEquals(!me, home.isVisible());
        assertEquals(me, meFragment.isVisible());
        // Button selection must follow fragment visibility: for me = true, btn_me is selected and
        // btn_home is not.
        assertEquals(!me, main.findViewById(R.id.btn_home).isSelected());
        assertEquals(me, main.findViewById(R.id.btn_me).isSelected());
    }

    @Test
    public void tabButtonsAndFlingsSwitchTabs() {
        logIn();
        // Built after logIn, so the token is already in Storage when the activity starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(main, false);
        main.findViewById(R.id.btn_me).performClick();
        idleMain();
        assertTab(main, true);
        main.findViewById(R.id.btn_home).performClick();
        idleMain();
        assertTab(main, false);

        // A leftward fling (300 to 20) moves from home to me, and the rightward one (20 to 300)
        // moves back.
        fling(main, 300, 20);
        assertTab(main, true);
        fling(main, 20, 300);
        assertTab(main, false);
    }

    /** Recreated after a rotation, the main screen holds one home and one me tab, with home showing. */
    @Test
    public void recreatedMainShowsOnePairOfTabs() {
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity from saved state; the counts of exactly one below require
        // the restored tabs to be reused, not joined by new ones.
        controller.recreate();
        idleMain();
        List<Fragment> tabs = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, tabs.stream().filter(tab -> tab instanceof HomeFragment).count());
        assertEquals(1, tabs.stream().filter(tab -> tab instanceof MeFragment).count());
        assertTab(controller.get(), false);
    }

    @Test
    public void killAllActivityExceptOneKeepsOnlyTheGivenScreen() {
        // kept is the only MainActivity among the three screens, so it is the only one
        // killAllActivityExceptOne should leave alone.
        MainActivity kept = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity share = Robolectric.buildActivity(MeItemShareActivity.class).setup().get();
        Activity top = Robolectric.buildActivity(MeItemShareActivity.class).setup().get();
        List<Activity> screens = Arrays.asList(kept, share, top);
        // Screens that earlier tests left on the stack are not part of this one.
        ActivityStackManager.getInstance().getStack().removeIf(screen -> !screens.contains(screen.get()));
        ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
        // finish() only marks an activity as finishing while its controller is not driven, so
        // isFinishing is the state these checks can see.
        assertFalse(kept.isFinishing());
        assertTrue(share.isFinishing());
        assertTrue(top.isFinishing());
    }
}
