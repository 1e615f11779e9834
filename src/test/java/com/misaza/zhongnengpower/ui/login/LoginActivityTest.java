/*
 * Drives the login screen through three refusals and then a success. The refusals are an empty
 * phone, an unchecked agreement, and a wrong password that the backend rejects. The right password
 * then opens MainActivity and stores a token. Each step fills in only what the previous toast
 * complained about, so each click fails on exactly one check.
 */
package com.misaza.zhongnengpower.ui.login;

import android.widget.CheckBox;
import android.widget.EditText;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends AppTestCase {

    @Test
    public void loginChecksFieldsAgreementAndPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.et_phone);
        EditText password = login.findViewById(R.id.et_password);
        CheckBox agree = login.findViewById(R.id.cb_choose);

        // Both fields and the agreement are still empty here, and the phone check is the one that
        // toasts.
        login.findViewById(R.id.ll_login).performClick();
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        phone.setText(USER);
        password.setText("wrong");
        login.findViewById(R.id.ll_login).performClick();
        assertEquals("请先阅读协议", ShadowToast.getTextOfLatestToast());

        agree.setChecked(true);
        login.findViewById(R.id.ll_login).performClick();
        // The wrong password is only rejected once the backend answers, so this toast has to be
        // awaited.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves the token as an empty string, not null.
        assertEquals("", Storage.getToken());

        password.setText(PASSWORD);
        login.findViewById(R.id.ll_login).performClick();
        // peek leaves the started intent in place for follow to take.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        follow(login, MainActivity.class);
        assertFalse(Storage.getToken().isEmpty());
    }
}
