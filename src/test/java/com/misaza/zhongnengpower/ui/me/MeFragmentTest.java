/*
 * Tests MainActivity's Me tab. It waits for the user's name and avatar, then clicks each list row
 * and checks the screen its intent names. It follows 关于我们 into the page it loads and checks the
 * message icon. It ends with 切换账号, which clears the token and finishes the main screen. The other
 * Me tests reuse openMeTab and clickRow, so they reach their screens through the tab with the
 * intents it really builds.
 */
package com.misaza.zhongnengpower.ui.me;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.WebViewBaseActivity;
import com.misaza.zhongnengpower.ui.home.HomeAlertInfoActivity;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeFragmentTest extends AppTestCase {

    /** Opens MainActivity as a person would and its Me tab. */
    static MainActivity openMeTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.btn_me).performClick();
        return main;
    }

    static View meView(MainActivity main) {
        // The Me fragment is found by its tag, so this only works after openMeTab has shown it.
        return main.getSupportFragmentManager().findFragmentByTag("meFragment").getView();
    }

    /** Clicks the Me row with this title and returns the intent it started. */
    static Intent clickRow(MainActivity main, String title) {
        MeScreens.row(meView(main), title).performClick();
        // getNextStartedActivity consumes the intent, so each click is checked only against the
        // activity that click started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(title, intent);
        return intent;
    }

    @Test
    public void meTabShowsUserAndRoutesEachRow() {
        MainActivity main = openMeTab();
        TextView name = meView(main).findViewById(R.id.tv_user_name);
        ImageView head = meView(main).findViewById(R.id.img_head);
        waitFor(() -> "zhangsan".contentEquals(name.getText()) && head.getDrawable() != null);

        assertEquals(MeUserInfoActivity.class.getName(), clickRow(main, "我的信息").getComponent().getClassName());
        assertEquals(MeItemShareActivity.class.getName(), clickRow(main, "推荐分享").getComponent().getClassName());
        assertEquals(MeItemFeedbackActivity.class.getName(), clickRow(main, "意见反馈").getComponent().getClassName());
        // This row is told apart by its type extra, 8, instead of by its target class.
        assertEquals(8, clickRow(main, "用户协议及隐私声明").getIntExtra("type", 0));
        Intent about = clickRow(main, "关于我们");
        assertEquals(WebViewBaseActivity.class.getName(), about.getComponent().getClassName());
        // The about intent is used to build the page, so it gets the same extras the row passed.
        WebViewBaseActivity page = Robolectric.buildActivity(WebViewBaseActivity.class, about).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // The text is loaded as data with a base URL, not as a URL, so the last data load is what
        // gets awaited.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("本应用用于查看配电监测数据"));

        meView(main).findViewById(R.id.img_msg).performClick();
        assertEquals(HomeAlertInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The account switch comes last because it clears the token and finishes main, and later
        // clicks would act on a closing screen.
        assertEquals(LoginActivity.class.getName(), clickRow(main, "切换账号").getComponent().getClassName());
        assertEquals("", Storage.getToken());
        assertTrue(main.isFinishing());
    }
}
