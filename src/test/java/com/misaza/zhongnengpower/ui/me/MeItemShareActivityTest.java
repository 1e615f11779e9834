/*
 * Opens the share screen through the Me tab's 推荐分享 row. It checks that the web view loads the
 * first promote banner from the server's /files/ path.
 */
package com.misaza.zhongnengpower.ui.me;

import android.webkit.WebView;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MeItemShareActivityTest extends AppTestCase {

    @Test
    public void shareShowsFirstPromoteBanner() {
        MainActivity main = MeFragmentTest.openMeTab();
        MeItemShareActivity share = Robolectric.buildActivity(MeItemShareActivity.class,
                MeFragmentTest.clickRow(main, "推荐分享")).setup().get();
        WebView webView = share.findViewById(R.id.webview);
        // The URL is only set after the screen's request, so it is awaited.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        assertEquals(server.getHost() + "/files/banner/promote1.png", shadowOf(webView).getLastLoadedUrl());
    }
}
