/*
 * Finds views by walking the view tree depth first, which row and pickSheetItem then filter by
 * class and text. submit depends on the form screens toasting 成功 and then closing on a one-second
 * delay. info and reset talk to the backend through the app's own Req, and send turns Req's
 * callback into a blocking call that fails the test on an error.
 */
package com.misaza.zhongnengpower.ui.me;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.zhongnengpower.AppTestCase;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.R;
import com.misaza.zhongnengpower.net.req.Req;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * Steps shared by the Me screens' tests: reaching 我的信息 from the Me tab, rows, sheets, fields,
 * and reading or resetting what the backend holds through the app's own Req.
 */
abstract class MeScreens extends AppTestCase {

    /** Logs in, opens the main screen and its Me tab's 我的信息 row, as a person would. */
    static MeUserInfoActivity openMyInfo() {
        MainActivity main = openMain();
        TextView name = main.findViewById(R.id.tv_user_name);
        // Waiting for the name means the user has loaded before 我的信息 opens.
        waitFor(() -> name.getText().length() > 0);
        row(main.findViewById(R.id.groupListView1), "我的信息").performClick();
        return follow(main, MeUserInfoActivity.class);
    }

    /**
     * Adds root and every descendant that is an instance of type, in depth-first pre-order, to
     * found and returns it. Callers pass a fresh list.
     */
    static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /**
     * Returns the first row in tree order whose text equals title. It throws an AssertionError
     * rather than returning null, so the missing title shows in the failure.
     */
    static QMUICommonListItemView row(View root, String title) {
        for (QMUICommonListItemView row : views(root, QMUICommonListItemView.class, new ArrayList<>())) {
            if (title.contentEquals(row.getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    static String detail(Activity activity, String title) {
        // Only rows under the activity's groupListView are searched.
        return row(activity.findViewById(R.id.groupListView), title).getDetailText().toString();
    }

    /** Clicks the item of the bottom sheet shown last. */
    static void pickSheetItem(String text) {
        // Takes the dialog shown last, so this must follow right after the click that opened the
        // sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ShadowLooper.idleMainLooper();
        // An item matches when any TextView inside it has the text; the click goes to the item,
        // not to the label.
        for (QMUIBottomSheetListItemView item : views(sheet.getWindow().getDecorView(), QMUIBottomSheetListItemView.class, new ArrayList<>())) {
            for (TextView label : views(item, TextView.class, new ArrayList<>())) {
                if (text.contentEquals(label.getText())) {
                    item.performClick();
                    return;
                }
            }
        }
        fail("no sheet item " + text);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Submits the form; the screen toasts 成功 and closes 1 s after the answer. */
    static void submit(Activity screen) {
        // Resetting means the toast asserted at the end can only come from this submit.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        // Each poll advances the looper one second, so the close delay passes while the answer is
        // awaited.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return screen.isFinishing();
        });
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
    }

    /** What the backend now holds for the logged-in user (personnel/info). */
    static HashMap<String, Object> info(Activity activity) {
        // Blocks on GET_USER_INFORMATION through send, so callers get the backend's current values
        // and not what a screen cached.
        return send(new Req<HashMap<String, Object>>(activity) {
        }.get(AppConfig.GET_USER_INFORMATION));
    }

    /** Puts a field back through the backend's own path, with a fresh code where it needs one. */
    static void reset(Activity activity, String path, String codeType, String field, Object value) {
        HashMap<String, Object> body = new HashMap<>();
        // Paths that need a code first ask for one of codeType for USER, then send the code the
        // server issued last.
        if (codeType != null) {
            body.put("phone", USER);
            body.put("type", codeType);
            send(new Req<HashMap<String, Object>>(activity) {
            }.postJSON(AppConfig.RECEIVE_VERIFICATION_CODE, body));
            body.put("code", server.getLastValidationCode());
        }
        body.put(field, value);
        send(new Req<HashMap<String, Object>>(activity) {
        }.postJSON(path, body));
    }

    /**
     * The callback stores either the result or the error, and waitFor polls until one is there. An
     * error becomes an AssertionError carrying it.
     */
    private static <T> T send(Req<T> req) {
        List<Object> answer = new ArrayList<>();
        req.onComplete((result, e) -> answer.add(e == null ? result.getResult() : e)).send();
        waitFor(() -> !answer.isEmpty());
        if (answer.get(0) instanceof Exception) {
            throw new AssertionError(answer.get(0));
        }
        @SuppressWarnings("unchecked")
        T result = (T) answer.get(0);
        return result;
    }
}
