/*
 * Checks three helpers from the utils package under Robolectric. Tools.checkString trims an
 * EditText's text, or throws using the field's label. StringUtil.addQueryString appends
 * URL-encoded pairs to a path. Storage keeps a saved token until it is cleared.
 */
package com.misaza.zhongnengpower.utils;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void checkStringTrimsOrNamesTheEmptyField() throws Exception {
        // Robolectric's application context is enough to build a real EditText without a device.
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText(" 13800000000  ");
        assertEquals("13800000000", Tools.checkString(field, "手机号"));
        // Whitespace alone counts as empty once trimmed, so the exception message is the label
        // with 不能为空 appended.
        field.setText("   ");
        try {
            Tools.checkString(field, "账户密码");
            fail("blank field accepted");
        } catch (Exception e) {
            assertEquals("账户密码不能为空", e.getMessage());
        }
    }

    @Test
    public void addQueryStringAppendsEncodedPairs() {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("series", "promote");
        params.put("q", "a b&中");
        params.put("none", null);
        // Pairs follow the map's insertion order, hence the LinkedHashMap. A space becomes +, &
        // becomes %26, 中 becomes its UTF-8 percent bytes, and a null value gives an empty value.
        assertEquals("/x?series=promote&q=a+b%26%E4%B8%AD&none=", StringUtil.addQueryString("/x", params));
        // A path that already has a query gets & before the new pair instead of ?.
        assertEquals("/x?id=8&series=promote", StringUtil.addQueryString("/x?id=8", Collections.singletonMap("series", "promote")));
        assertEquals("/x", StringUtil.addQueryString("/x", Collections.emptyMap()));
    }

    @Test
    public void tokenStaysUntilCleared() {
        Storage.saveToken("t1");
        // An empty or null token is ignored, so t1 survives both calls.
        Storage.saveToken("");
        Storage.saveToken(null);
        assertEquals("t1", Storage.getToken());
        Storage.clearToken();
        assertEquals("", Storage.getToken());
    }
}
