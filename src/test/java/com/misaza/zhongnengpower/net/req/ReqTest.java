/*
 * Tests how Req handles errors, and how the Retrofit ApiUrl service builds a request, against the
 * shared test backend. An expired token saved before MainActivity starts makes its request fail
 * with the 520 case, which shows a toast and starts LoginActivity. A Req aimed at a local port
 * that was just freed fails as code 500 with only a toast. ApiUrl.postUser is sent through an
 * OkHttp interceptor so the raw method, URL and form body can be read.
 */
package com.misaza.zhongnengpower.net.req;

import android.app.Activity;

import com.misaza.zhongnengpower.AppTestCase;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.misaza.zhongnengpower.MainActivity;
import com.misaza.zhongnengpower.net.retrofit.ApiUrl;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.Storage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReqTest extends AppTestCase {

    @Test
    public void code520ToastsAndOpensLogin() {
        // Saved before MainActivity is built, so its first request carries the expired token.
        Storage.saveToken("expired");
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The request is answered on another thread; peek leaves the intent in place for
        // getNextStartedActivity below.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachableServerCounts500AndToastsOnly() throws Exception {
        // Binding port 0 lets the system pick a free port, and try-with-resources closes it again,
        // so connecting to that port is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // A bare Activity only gives Req a context, so any activity start it shows could only come
        // from Req.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambdas below store results, since captured locals must be
        // effectively final.
        boolean[] succeeded = {false};
        Integer[] code = {null};
        new Req<Object>(activity) {
        }.get("http://127.0.0.1:" + port + "/x").onSuccess(data -> succeeded[0] = true)
                .onComplete((result, e) -> code[0] = e.getCode()).send();
        // Waits for the failure toast; the assertions after it expect onComplete to have set
        // code[0] by then.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(Integer.valueOf(500), code[0]);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(String.valueOf(port)));
        // Unlike the 520 case, a connection failure must start no screen at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(false, succeeded[0]);
    }

    /** The Retrofit service's map login posts the map's fields as a form to auth/login. */
    @Test
    public void retrofitMapLoginPostsAForm() throws Exception {
        List<Request> sent = new ArrayList<>();
        // The interceptor records each request and passes it on unchanged, so the call still
        // reaches the server and the Rx stream ends.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        }).build();
        // Retrofit rejects a base URL whose path does not end in a slash, hence the added "/".
        ApiUrl api = new Retrofit.Builder().baseUrl(server.getHost() + "/").client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiUrl.class);
        // test() subscribes a TestObserver and awaitTerminalEvent blocks until success or error,
        // so sent holds the request whatever the response was.
        api.postUser(Collections.singletonMap("username", USER)).test().awaitTerminalEvent();
        assertEquals("POST " + server.getHost() + "/auth/login", sent.get(0).method() + " " + sent.get(0).url());
        // The form body is written into an okio Buffer to read it as text; a one-entry map encodes
        // as a single username=value pair.
        Buffer body = new Buffer();
        sent.get(0).body().writeTo(body);
        assertEquals("username=" + USER, body.readUtf8());
    }
}
