/*
 * Tests the forms behind the 我的信息 rows: real name, binding a phone with a code, and changing the
 * password and logging in again with it. It also builds screens straight from intents, checks the
 * empty-field toasts that stop a request, and checks that a wrong code leaves the phone unchanged.
 * Tests that change the backend put the value back with reset through the same path, so later
 * tests still see the user they expect. The password test restores in a finally block, so even a
 * failed login leaves PASSWORD working.
 */
package com.misaza.zhongnengpower.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MeUserInfoFormsTest extends MeScreens {

    /** Opens the row's screen from 我的信息. */
    static <T extends Activity> T open(MeUserInfoActivity info, String title, Class<T> screen) {
        // The row is clicked on the live 我的信息 screen, so the form gets the extras that screen
        // passes.
        row(info.findViewById(R.id.groupListView), title).performClick();
        return follow(info, screen);
    }

    /** Hands the closed screen's result back to 我的信息, as the system does on return. */
    static void back(MeUserInfoActivity info, Activity closed) {
        // The screen's own intent with RESULT_CANCELED is what 我的信息 receives on return. The waits
        // after back show that this reloads its rows.
        shadowOf(info).receiveResult(closed.getIntent(), Activity.RESULT_CANCELED, null);
    }

    /** Sends a code from the screen's tv_code and waits for the countdown it starts on success. */
    static String sendCode(Activity screen) {
        TextView code = screen.findViewById(R.id.tv_code);
        // Holding the lock keeps the reply away, so the checks inside see the screen between the
        // click and the answer.
        synchronized (server) {
            // The backend answers nothing while its lock is held here.
            code.performClick();
            idleMain();
            // The label is still enabled and unchanged, so the countdown starts only after a
            // successful send, not on the click.
            assertTrue("counting down before the code was sent", code.isEnabled());
            assertEquals("获取验证码", code.getText().toString());
        }
        waitFor(() -> !code.isEnabled());
        // After success the label shows a number of seconds followed by s后获取.
        assertTrue(code.getText().toString(), code.getText().toString().matches("\\d+s后获取"));
        // The code is taken from the server, just as a person would read it from a message.
        return server.getLastValidationCode();
    }

    @Test
    public void realNameIsSavedAndTheRowReloads() {
        MeUserInfoActivity info = openMyInfo();
        MeUserInfoRealNameActivity screen = open(info, "真实姓名", MeUserInfoRealNameActivity.class);
        // The form starts with the row's current value.
        assertEquals(detail(info, "真实姓名"), text(screen, R.id.et_nickname));
        type(screen, R.id.et_nickname, "李四");
        submit(screen);
        back(info, screen);
        waitFor(() -> "李四".equals(detail(info, "真实姓名")));
        // Restores the real name so other tests find it unchanged.
        reset(info, AppConfig.MODIFY_REAL_NAME, null, "name", "张三");
    }

    @Test
    public void phoneIsBoundWithTheCodeSentForBind() {
        MeUserInfoActivity info = openMyInfo();
        MeUserInfoPhoneNumberActivity screen = open(info, "手机号", MeUserInfoPhoneNumberActivity.class);
        // The phone field starts with the logged-in number.
        assertEquals(USER, text(screen, R.id.et_input));
        type(screen, R.id.et_input, "13900000000");
        type(screen, R.id.et_code, sendCode(screen));
        submit(screen);
        back(info, screen);
        waitFor(() -> "13900000000".equals(detail(info, "手机号")));
        // The phone path needs a code of type bind, so reset requests one first.
        reset(info, AppConfig.MODIFY_MOBILE_PHONENUMBER, "bind", "phone", USER);
    }

    @Test
    public void changedPasswordLogsIn() {
        MeUserInfoActivity info = openMyInfo();
        MeUserInfoEmilActivity screen = open(info, "修改密码", MeUserInfoEmilActivity.class);
        // The current token is kept so the finally block can restore this session.
        String token = Storage.getToken();
        try {
            type(screen, R.id.et_input, USER);
            type(screen, R.id.et_code, sendCode(screen));
            type(screen, R.id.et_input_password, "654321");
            submit(screen);

            // With the token cleared, a non-empty token after the click can only come from logging
            // in with the new password.
            Storage.clearToken();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            type(login, R.id.et_phone, USER);
            type(login, R.id.et_password, "654321");
            ((CheckBox) login.findViewById(R.id.cb_choose)).setChecked(true);
            login.findViewById(R.id.ll_login).performClick();
            waitFor(() -> !Storage.getToken().isEmpty());
            follow(login, MainActivity.class);
        } finally {
            Storage.saveToken(token);
            // Restoring the password and the token keeps later logins with PASSWORD working, even
            // if this test fails.
            reset(info, AppConfig.GET_MODIFIED_PASSWORD, "password", "password", PASSWORD);
        }
    }

    @Test
    public void screensOpenedByIntentShowTheirLayoutsAndNicknameAndFaxSubmit() {
        logIn();
        // These screens read their values only from the extras given here.
        MeUserInfoMyConpanyActivity company = Robolectric.buildActivity(MeUserInfoMyConpanyActivity.class,
                new Intent().putExtra("OrgName", "示例配电中心")).setup().get();
        assertEquals("我的公司", text(company, R.id.toolbar_title));
        assertEquals("示例配电中心", text(company, R.id.et_input));
        MeItemAboutActivity about = Robolectric.buildActivity(MeItemAboutActivity.class).setup().get();
        assertEquals("关于我们", text(about, R.id.toolbar_title));
        about.findViewById(R.id.ll_back).performClick();
        assertTrue(about.isFinishing());

        MeUserInfoNcikNameActivity nickname = Robolectric.buildActivity(MeUserInfoNcikNameActivity.class,
                new Intent().putExtra("username", "zhangsan")).setup().get();
        // The nickname screen shows the current name as a hint, not as text.
        assertEquals("zhangsan", ((EditText) nickname.findViewById(R.id.et_nickname)).getHint().toString());
        type(nickname, R.id.et_nickname, "小张");
        submit(nickname);
        // The nickname screen posts its field as "name" to updateName.
        assertEquals("小张", info(nickname).get("name"));
        reset(nickname, AppConfig.MODIFY_REAL_NAME, null, "name", "张三");

        MeUserInfoFaxAddressActivity fax = Robolectric.buildActivity(MeUserInfoFaxAddressActivity.class,
                new Intent().putExtra("fax", "010-1")).setup().get();
        assertEquals("010-1", text(fax, R.id.et_fax));
        type(fax, R.id.et_fax, "010-12345678");
        submit(fax);
        // The fax is not reset; it is only checked against the value just typed.
        assertEquals("010-12345678", info(fax).get("fax"));
    }

    @Test
    public void emptyFieldsToastTheirNamesAndTheScreensStay() {
        logIn();
        MeUserInfoRealNameActivity realName = Robolectric.buildActivity(MeUserInfoRealNameActivity.class).setup().get();
        assertEmptyToasted(realName, R.id.btn_submit, "真实姓名不能为空");
        MeUserInfoNcikNameActivity nickname = Robolectric.buildActivity(MeUserInfoNcikNameActivity.class,
                new Intent().putExtra("username", "zhangsan")).setup().get();
        // The nickname screen toasts the same text as the real-name screen.
        assertEmptyToasted(nickname, R.id.btn_submit, "真实姓名不能为空");
        MeUserInfoFaxAddressActivity fax = Robolectric.buildActivity(MeUserInfoFaxAddressActivity.class).setup().get();
        assertEmptyToasted(fax, R.id.btn_submit, "传真不能为空");

        MeUserInfoPhoneNumberActivity phone = Robolectric.buildActivity(MeUserInfoPhoneNumberActivity.class).setup().get();
        // With no phone, tv_code only toasts and does not start a countdown.
        assertEmptyToasted(phone, R.id.tv_code, "手机号不能为空");
        assertTrue("countdown without a sent code", phone.findViewById(R.id.tv_code).isEnabled());
        type(phone, R.id.et_input, "13900000000");
        // A phone is filled but no code, so the submit now fails on the code.
        assertEmptyToasted(phone, R.id.btn_submit, "验证码不能为空");

        MeUserInfoEmilActivity password = Robolectric.buildActivity(MeUserInfoEmilActivity.class).setup().get();
        type(password, R.id.et_input, USER);
        // Phone and code are filled, so only the empty password is left to fail.
        type(password, R.id.et_code, "123456");
        assertEmptyToasted(password, R.id.btn_submit, "密码不能为空");
    }

    /** Clicks the view and expects the toast at once, before any answer, and the screen still open. */
    static void assertEmptyToasted(Activity screen, int clicked, String message) {
        ShadowToast.reset();
        // Holding the lock proves the toast comes from the screen's own check, before any answer.
        synchronized (server) {
            screen.findViewById(clicked).performClick();
            assertEquals(message, ShadowToast.getTextOfLatestToast());
        }
        // Two seconds covers the one-second close delay. A single toast means no answer arrived to
        // toast again.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void wrongCodeToastsTheServersMessageAndKeepsThePhone() {
        logIn();
        MeUserInfoPhoneNumberActivity screen = Robolectric.buildActivity(MeUserInfoPhoneNumberActivity.class,
                new Intent().putExtra("phone", "13900000000")).setup().get();
        type(screen, R.id.et_code, "wrong");
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(screen.isFinishing());
        // The backend still holds USER as the phone, so the rejected bind changed nothing.
        assertEquals(USER, info(screen).get("mobileNumber"));
    }
}
