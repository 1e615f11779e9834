/*
 * The start command's host part: Robolectric stands in for the device. It runs the backend stand-in,
 * points Req's host setting at it, launches the launcher activity (SplashActivity), lets the splash
 * delay pass and follows the activity it opens, then prints that screen (and writes it as a PNG under
 * target/). With -Duser and -Dpassword it also logs in on the login screen and prints the main screen.
 * Run: mvn -q test -Dtest=AppStart [-Duser=... -Dpassword=...] [-Ddata=stubs/server/data.json]
 */
package stub;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.login.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int screens;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0, new File(System.getProperty("data", "stubs/server/data.json")));
        System.setProperty("req.host", server.getHost());
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            settle();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            activity = next(activity);
            String user = System.getProperty("user");
            if (user != null && activity.findViewById(R.id.ll_login) != null) {
                ((EditText) activity.findViewById(R.id.et_phone)).setText(user);
                ((EditText) activity.findViewById(R.id.et_password)).setText(System.getProperty("password", ""));
                ((CheckBox) activity.findViewById(R.id.cb_choose)).setChecked(true);
                activity.findViewById(R.id.ll_login).performClick();
                settle();
                activity = next(activity);
            }
        } finally {
            server.stop();
        }
    }

    /** Starts the activity that the given one opened (or keeps it when it opened none) and prints it. */
    private Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Activity activity = from;
        if (intent != null) {
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            settle();
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("==== " + activity.getClass().getName());
        print(root);
        write(root, activity.getClass().getSimpleName());
        return activity;
    }

    /** Lets the backend answer and the main thread handle the answers, for about two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }

    private void write(View root, String name) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File file = new File("target", "screen-" + (++screens) + "-" + name + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(" + file + ")");
        } catch (Throwable e) {
            System.out.println("(no picture: " + e + ")");
        }
    }
}
