/*
 * Checks that the login screen's user-agreement link opens WebViewBaseActivity with its toolbar
 * title and the agreement article as HTML shaped by HtmlFormat.getNewContent, and that the back
 * control finishes the page.
 */
package com.misaza.zhongnengpower.ui;

import android.webkit.WebView;
import android.widget.TextView;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.HtmlFormat;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewBaseActivityTest extends AppTestCase {

    @Test
    public void agreementLinkShowsArticleAndBackCloses() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_userAgreement).performClick();
        WebViewBaseActivity page = follow(login, WebViewBaseActivity.class);
        WebView webView = page.findViewById(R.id.webview);
        // The article comes from the backend on another thread, so the test waits until the
        // WebView has been given data.
        waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);

        assertEquals("用户服务协议", ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        // The expected markup goes through the same HtmlFormat.getNewContent, so only the article
        // body is fixed here.
        assertEquals(HtmlFormat.getNewContent("<h3>用户协议及隐私声明</h3><p>使用本应用即表示您同意本协议。</p>"
                        + "<p>我们只在提供服务所需的范围内使用您的手机号与头像。</p>"),
                shadowOf(webView).getLastLoadDataWithBaseURL().data);
        page.findViewById(R.id.ll_back).performClick();
        assertTrue(page.isFinishing());
    }
}
