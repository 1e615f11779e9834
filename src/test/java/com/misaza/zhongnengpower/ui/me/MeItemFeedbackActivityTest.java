/*
 * Walks the feedback form from start to end. It checks the empty-content toast and picks a picture
 * from the album sheet, which uploads it behind a progress dialog. It then submits text padded
 * with spaces and checks that the server stored the trimmed text and an img path whose download
 * gives back the picked bytes. Last, the screen must close one second after the success toast.
 */
package com.misaza.zhongnengpower.ui.me;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeItemFeedbackActivityTest extends AppTestCase {

    @Test
    public void feedbackUploadsPictureAndSendsItsUrlWithText() throws Exception {
        // The screen is built from the intent the Me tab's row really started.
        MeItemFeedbackActivity feedback = Robolectric.buildActivity(MeItemFeedbackActivity.class,
                MeFragmentTest.clickRow(MeFragmentTest.openMeTab(), "意见反馈")).setup().get();
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("意见内容未填写", ShadowToast.getTextOfLatestToast());

        feedback.findViewById(R.id.img_add).performClick();
        idleMain();
        MeScreens.pickSheetItem("相册");
        idleMain();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The bytes only need to come back unchanged: they are compared byte for byte after
        // downloading.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), picture);
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload has finished when the latest dialog is a ProgressDialog that is no longer
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && !ShadowDialog.getLatestDialog().isShowing());

        // Counting stored feedback first lets the wait and the get below pick the entry this
        // submit added, even when earlier tests left entries.
        int sent = server.getFeedback().size();
        ((EditText) feedback.findViewById(R.id.et_notion)).setText("  页面加载慢 ");
        feedback.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> server.getFeedback().size() > sent);
        JSONObject opinion = server.getFeedback().get(sent);
        // The spaces typed around the text are gone, so the screen trims before sending.
        assertEquals("页面加载慢", opinion.getString("content"));
        // checkimg turns the stored img value into a full URL. Downloading from it proves the
        // uploaded bytes were kept.
        try (InputStream in = new URL(AppConfig.checkimg(opinion.getString("img"))).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The screen finishes one second after the toast, so the looper is advanced that far.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(feedback.isFinishing());
    }
}
