package com.misaza.zhongnengpower;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestCase {

    /** A finger fling as the activity gets it when no view takes the touch (the home ScrollView would). */
    private static void fling(MainActivity main, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {fromX, (2 * fromX + toX) / 3, (fromX + 2 * toX) / 3, toX};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            main.onTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], 200, 0));
        }
        idleMain();
    }

    /** Asserts which tab shows: its fragment visible, the other hidden, and only its button selected. */
    private static void assertTab(MainActivity main, boolean me) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("homeFragment");
        Fragment meFragment = main.getSupportFragmentManager().findFragmentByTag("meFragment");
        assertEquals(!me, home.isVisible());
        assertEquals(me, meFragment.isVisible());
        assertEquals(!me, main.findViewById(R.id.btn_home).isSelected());
        assertEquals(me, main.findViewById(R.id.btn_me).isSelected());
    }

    @Test
    public void tabButtonsAndFlingsSwitchTabs() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTab(main, false);
        main.findViewById(R.id.btn_me).performClick();
        idleMain();
        assertTab(main, true);
        main.findViewById(R.id.btn_home).performClick();
        idleMain();
        assertTab(main, false);

        fling(main, 300, 20);
        assertTab(main, true);
        fling(main, 20, 300);
        assertTab(main, false);
    }
}
