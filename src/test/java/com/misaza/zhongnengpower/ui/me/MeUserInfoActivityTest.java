package com.misaza.zhongnengpower.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.req.Req;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks 我的信息 in two tests. The first compares the rows with fixed values and with what the
 * backend reports, saves gender as sexCode 1 and back to 0 through the sheet, and picks an album
 * image. That image must be shown through Glide and uploaded so the server serves the same bytes.
 * The second clears the cached user and checks that the rows still fill in once the screen returns
 * from the picker.
 */
public class MeUserInfoActivityTest extends MeScreens {

    @Test
    public void rowsShowTheUserAndTheSheetsChangeGenderAndAvatar() throws Exception {
        MeUserInfoActivity screen = openMyInfo();
        // The name and phone are compared with what the backend holds, not with fixed text, since
        // form tests change and restore them.
        Map<String, Object> user = info(screen);
        assertEquals("zhangsan", detail(screen, "用户昵称"));
        assertEquals("男", detail(screen, "性别"));
        assertEquals("示例配电中心", detail(screen, "我的公司"));
        assertEquals(user.get("name"), detail(screen, "真实姓名"));
        assertEquals(user.get("mobileNumber"), detail(screen, "手机号"));
        // The 修改密码 row's detail shows the e-mail.
        assertEquals("zhangsan@example.com", detail(screen, "修改密码"));

        ShadowToast.reset();
        row(screen.findViewById(R.id.groupListView), "性别").performClick();
        pickSheetItem("女");
        assertEquals("女", detail(screen, "性别"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // 女 is stored as sexCode 1. Switching back polls until 0 is stored before the row is
        // checked again.
        assertEquals(1, info(screen).get("sexCode"));
        row(screen.findViewById(R.id.groupListView), "性别").performClick();
        pickSheetItem("男");
        waitFor(() -> Integer.valueOf(0).equals(info(screen).get("sexCode")));
        assertEquals("男", detail(screen, "性别"));

        File picture = new File(screen.getCacheDir(), "picked.png");
        // A real 4 by 4 PNG is written so it can be decoded and shown in the view.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", picture);
        ShadowToast.reset();
        screen.findViewById(R.id.ll_avatar).performClick();
        pickSheetItem("相册");
        // The ForResult entry gives the picker intent that receiveResult matches to hand the
        // result back.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Glide keeps the request of what the view shows; its model is the path handed to it.
        Request shown = new DrawableImageViewTarget(screen.findViewById(R.id.img_head)).getRequest();
        // The request does not expose its model publicly, so the field is read by reflection.
        Field model = shown.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals(picture.getPath(), model.get(shown));
        waitFor(shown::isComplete);
        assertNotNull(((ImageView) screen.findViewById(R.id.img_head)).getDrawable());
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        String avatar = (String) info(screen).get("avatar");
        // The backend stores the avatar as a relative path under upload/ and serves it below
        // /files/ on the host.
        assertTrue(avatar, avatar.startsWith("upload/"));
        try (InputStream in = new URL(server.getHost() + "/files/" + avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), in.readAllBytes());
        }
    }

    /** Opened before any user was cached (the home tab's 用户信息 shortcut), the rows come with the user once the screen returns from the picker. */
    @Test
    public void rowsComeWithTheUserWhenNoneWasCached() {
        logIn();
        // Clearing the static userInfo after logIn opens the screen with no cached user.
        ReflectionHelpers.setStaticField(Req.class, "userInfo", null);
        MeUserInfoActivity screen = Robolectric.buildActivity(MeUserInfoActivity.class).setup().get();
        screen.findViewById(R.id.ll_avatar).performClick();
        pickSheetItem("相册");
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A cancelled pick is enough: returning from the picker is what fills the rows.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_CANCELED, null);
        waitFor(() -> Req.getUserInfoForCache() != null);
        idleMain();
        assertEquals("zhangsan", detail(screen, "用户昵称"));
        assertEquals("示例配电中心", detail(screen, "我的公司"));
    }
}
