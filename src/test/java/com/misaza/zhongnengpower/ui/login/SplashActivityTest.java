/*
 * Checks the splash screen's two routes. Without a token it fetches the image base URL and Req's
 * mp info, then opens login two seconds later. With a cached token it opens MainActivity and
 * finishes itself.
 */
package com.misaza.zhongnengpower.ui.login;

import android.os.Looper;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void withoutTokenOpensLoginAfterTwoSeconds() {
        // Clearing both statics first means the wait below proves the splash fetched them itself.
        Req.setMpInfo(null);
        AppConfig.setImageMainUrl(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The last condition waits until the delayed navigation is scheduled on the main looper,
        // so the clock steps below count from there.
        waitFor(() -> AppConfig.getImageMainUrl() != null && Req.getMpInfo() != null
                && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        assertEquals(server.getHost() + "/files/", AppConfig.getImageMainUrl());
        // Stepping 1900 ms and then 100 ms pins the delay: nothing has started just before two
        // seconds, and login starts at two.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        follow(splash, LoginActivity.class);
    }

    /** With a cached token the splash opens the main screen and closes, so back leaves the app. */
    @Test
    public void withTokenOpensMainAndCloses() {
        logIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        follow(splash, MainActivity.class);
    }
}
