package com.misaza.zhongnengpower;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.ui.login.SplashActivity;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.function.BooleanSupplier;

import stub.BackendServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the backend stand-in in stubs/server, started once
 * and pointed at through Req's host setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    public static final String USER = "13800000000";
    public static final String PASSWORD = "123456";
    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/server/data.json"));
            System.setProperty("req.host", server.getHost());
        }
    }

    /** Runs the main looper until the condition holds, while the backend answers on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("condition not reached in 10 s");
    }

    /** Logs in through the login screen's own button and returns the token it stored. */
    public static String logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(USER);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_choose)).setChecked(true);
        login.findViewById(R.id.ll_login).performClick();
        waitFor(() -> !Storage.getToken().isEmpty());
        return Storage.getToken();
    }

    /** Logs in, then launches the app from its splash and follows it to MainActivity once config and point are in. */
    public static MainActivity openMain() {
        logIn();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> AppConfig.getImageMainUrl() != null && Req.getMpInfo() != null
                && shadowOf(splash).peekNextStartedActivity() != null);
        return follow(splash, MainActivity.class);
    }

    /** Starts the activity that the given one asked to open, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
