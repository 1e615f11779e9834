package com.misaza.zhongnengpower.ui.login;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestCase {

    @Test
    public void withoutTokenOpensLoginAfterTwoSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> AppConfig.getImageMainUrl() != null && Req.getMpInfo() != null);
        assertEquals(server.getHost() + "/files/", AppConfig.getImageMainUrl());
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(1900, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(Duration.ofMillis(100).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        follow(splash, LoginActivity.class);
    }

    @Test
    public void withTokenOpensMain() throws Exception {
        Storage.saveToken(logIn());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertNotNull(follow(splash, MainActivity.class));
    }
}
