/*
 * Builds one HTTP call with OkHttp, sends it asynchronously and routes the JSON reply back to the
 * caller's handlers on the activity's UI thread. Callers create an anonymous subclass such as new
 * Req<UserInfo>(activity){} and chain one request method (get, post, postJSON or upload). They can
 * then add handlers and a dialog before calling send. The callback built in getRespHandle parses
 * the reply into Result<T>. It turns transport errors, parse errors and non-200 codes into a
 * ReqException, logs the exchange, and fires the OnNotice stages around each handler in a fixed
 * order. The static host, mpInfo and userInfo are shared by every instance.
 */
package com.misaza.zhongnengpower.net.req;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.misaza.zhongnengpower.info.MPInfo;
import com.misaza.zhongnengpower.info.UserInfo;
import com.misaza.zhongnengpower.net.retrofit.AppConfig;
import com.misaza.zhongnengpower.ui.MyApplication;
import com.misaza.zhongnengpower.ui.login.LoginActivity;
import com.misaza.zhongnengpower.utils.Storage;
import com.misaza.zhongnengpower.utils.StringUtil;
import com.misaza.zhongnengpower.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Req<T> {
    private static final String LOG_TAG = "REQ";
    /**
     * Base address, overridable through the req.host system property. ctx joins it to relative
     * paths by plain concatenation, so a path like "/client/eapp/personnel/login2" needs its
     * leading slash.
     */
    private static String host = System.getProperty("req.host", "http://203.0.113.1:8085/jeecg-boot");
    /**
     * Process-wide value set through setMpInfo. Nothing on the send or response path reads it.
     */
    public static MPInfo mpInfo;
    private Activity activity;
    /**
     * Created only by dialog(). send shows it, and complete dismisses it on the UI thread.
     */
    private ProgressDialog dialog;
    private OnSuccess<T> onSuccess;
    private OnComplete<T> onComplete;
    private OnError onError;
    private OnNotice<T> onNotice;
    /**
     * The URL, method and body come from whichever request method ran last. A get leaves body as
     * it was.
     */
    private String url;
    private String method;
    private RequestBody body;
    /**
     * Cache that the SUCCESS_BEFORE hook installed by getUserInfo fills, read through
     * getUserInfoForCache.
     */
    private static UserInfo userInfo;
    /**
     * Set by each send and subtracted in complete to log the response time in milliseconds.
     */
    private long sendTimestamp;

    public static MPInfo getMpInfo() {
        return mpInfo;
    }

    public static void setMpInfo(MPInfo mpInfo) {
        Req.mpInfo = mpInfo;
    }

    /**
     * The activity supplies runOnUiThread, the progress dialog, toasts and the login redirect, so
     * it is needed for every response.
     */
    public Req(Activity activity) {
        this.activity = activity;
    }

    public static String getHost() {
        return host;
    }

    public static String ctx(String url) {
        if (StringUtil.isEmpty(url)) {
            return host;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        } else {
            return host + url;
        }
    }

    /**
     * Builds the OkHttp callback for the request. Both the failure and the response path end in
     * complete, which holds all logging and dispatch.
     */
    private Callback getRespHandle(final Request request, OnSuccess<T> onSuccess) {
        final Req<T> that = this;
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure becomes code 500 with the IOException message, and body and
                // result stay null.
                complete(null, null, new ReqException(500, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ReqException exception;
                Result<T> result = null;
                String body = null;
                try {
                    exception = null;
                    body = response.body().string();
                    // T is taken from the type argument of the anonymous subclass
                    Type type = ((ParameterizedType) that.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
                    result = JSON.parseObject(body, new TypeReference<Result<T>>(type) {
                    });
                } catch (Throwable e) {
                    // Any failure in reading or parsing leaves result null, because result is
                    // assigned last.
                    exception = new ReqException(500, e.getMessage());
                }
                // A missing result or code yields 500 "没有返回值" unless an exception is already set.
                // Any code other than 200 becomes a ReqException carrying the server's code,
                // message and payload, so a reply with code 520 reaches onError or the login
                // redirect. Only code 200 leaves exception null.
                if (result == null || result.getCode() == null) {
                    if (exception == null) {
                        exception = new ReqException(500, "没有返回值");
                    }
                } else if (result.getCode() != 200) {
                    exception = new ReqException(result.getCode(), result.getMessage(), result.getResult());
                }
                // This runs on OkHttp's background thread, which is why complete hops to the UI
                // thread before touching views.
                complete(body, result, exception);
            }

            protected void complete(String body, Result<T> result, ReqException e) {
                StringBuilder sb = new StringBuilder();
                sb.append("请求日志\n==========================================\n");
                sb.append("请求地址：").append(request.url()).append("\n");
                sb.append("请求方法：").append(request.method()).append("\n");
                sb.append("响应耗时：").append(System.currentTimeMillis() - sendTimestamp).append("ms\n");
                sb.append("响应数据：");
                try {
                    // The body is pretty-printed when it is JSON. If formatting throws, the raw
                    // text is logged instead.
                    sb.append(body == null ? null : StringUtil.jsonFormat(body));
                } catch (Throwable e0) {
                    sb.append(body);
                }
                sb.append("\n");
                if (e == null) {
                    Log.d(LOG_TAG, sb.toString());
                } else {
                    Log.e(LOG_TAG, sb.toString(), e);
                }
                // The dialog and every handler must run on the main thread, so all dispatch is
                // posted through the activity.
                activity.runOnUiThread(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // On failure the order is COMPLETE_BEFORE, onComplete, COMPLETE_AFTER,
                    // ERROR_BEFORE, then onError or the default handling, then ERROR_AFTER. So
                    // onComplete runs before the error handling.
                    if (e != null) {
                        callNotice(OnNotice.COMPLETE_BEFORE, result, body, request, e);
                        if (onComplete != null) {
                            // Each user handler is wrapped in its own try, so a throwing handler
                            // is only logged and the later stages still fire.
                            try {
                                onComplete.onComplete(result, e);
                            } catch (Exception e1) {
                                Log.e(LOG_TAG, "请求：调用用户的通用处理方法失败！", e1);
                            }
                        }
                        callNotice(OnNotice.COMPLETE_AFTER, result, body, request, e);
                        callNotice(OnNotice.ERROR_BEFORE, result, body, request, e);
                        // The default handling runs only when the caller set no onError.
                        if (onError == null) {
                            defaultErrorHandle(e);
                        } else {
                            try {
                                onError.onError(e);
                            } catch (Exception e1) {
                                Log.e(LOG_TAG, "请求：调用用户的异常处理方法失败！", e1);
                            }
                        }
                        callNotice(OnNotice.ERROR_AFTER, result, body, request, e);
                    } else {
                        // Exception being null means result exists with code 200. A non-empty
                        // token from the reply replaces the stored one, and the next send uses it
                        // as the Authorization header.
                        if (!StringUtil.isEmpty(result.getToken())) {
                            Storage.saveToken(result.getToken());
                        }
                        // On success the order is SUCCESS_BEFORE, onSuccess, SUCCESS_AFTER, then
                        // COMPLETE_BEFORE, onComplete, COMPLETE_AFTER. So onComplete runs after
                        // onSuccess here.
                        callNotice(OnNotice.SUCCESS_BEFORE, result, body, request, e);
                        if (onSuccess != null) {
                            try {
                                onSuccess.onSuccess(result.getResult());
                            } catch (Exception e1) {
                                Log.e(LOG_TAG, "请求：调用用户的成功处理方法失败！", e1);
                            }
                        }
                        callNotice(OnNotice.SUCCESS_AFTER, result, body, request, e);
                        callNotice(OnNotice.COMPLETE_BEFORE, result, body, request, e);
                        if (onComplete != null) {
                            try {
                                onComplete.onComplete(result, e);
                            } catch (Exception e1) {
                                Log.e(LOG_TAG, "请求：调用用户的通用处理方法失败！", e1);
                            }
                        }
                        callNotice(OnNotice.COMPLETE_AFTER, result, body, request, e);
                    }
                });
            }

            // Does nothing without an onNotice. It passes the result payload, or null when result
            // is null, and logs any exception the hook throws.
            protected void callNotice(String noticeName, Result<T> result, String body, Request request, ReqException e) {
                if (onNotice != null) {
                    try {
                        T t = result == null ? null : result.getResult();
                        onNotice.onNotice(noticeName, t, result, body, request, e);
                    } catch (Exception e1) {
                        Log.e(LOG_TAG, "请求：调用通知方法 " + noticeName + " 失败！", e1);
                    }
                }
            }
        };
    }

    /**
     * Codes 500, 520 and 530 show the message, and 520 and 530 also open LoginActivity. Any other
     * code, for example 404 from the server, shows nothing.
     */
    private void defaultErrorHandle(ReqException e) {
        Integer code = e.getCode();
        String message = e.getMessage();
        if (code == 500) {
            MyApplication.toasts(message);
        } else if (code == 520) {
            MyApplication.toasts(message);
            activity.startActivity(new Intent(activity, LoginActivity.class));
        } else if (code == 530) {
            MyApplication.toasts(message);
            activity.startActivity(new Intent(activity, LoginActivity.class));
        }
    }

    /**
     * Call one request method first so that url and method are set. This only queues the call and
     * returns at once, and the reply arrives through getRespHandle.
     */
    public void send() {
        if (dialog != null) {
            dialog.show();
        }
        String token = Storage.getToken();
        // GET goes out with a null body, while POST uses the body built by post or postJSON.
        Request.Builder builder = new Request.Builder().url(ctx(url)).method(method, body);
        if (!StringUtil.isEmpty(token)) {
            // The stored token is sent as the whole header value with no prefix, and the header is
            // skipped when no token is stored.
            builder.addHeader("Authorization", token);
        }
        Request request = builder.build();
        sendTimestamp = System.currentTimeMillis();
        new OkHttpClient().newCall(request)
                .enqueue(getRespHandle(request, onSuccess));
    }

    public Req<T> onNotice(OnNotice<T> onNotice) {
        this.onNotice = onNotice;
        return this;
    }

    /**
     * Serialises model with fastjson into a UTF-8 JSON body.
     */
    public Req<T> postJSON(String url, Object model) {
        this.url = url;
        this.method = "POST";
        body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JSON.toJSONString(model));
        return this;
    }

    public Req<T> upload(String url, String file) {
        return upload(url, new File(file));
    }

    /**
     * Puts the file under the form field "file" and delegates to post, which builds a multipart
     * body.
     */
    public Req<T> upload(String url, File file) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("file", file);
        return post(url, params);
    }

    public Req<T> upload(String url, String field, String file) {
        return upload(url, field, new File(file));
    }

    public Req<T> upload(String url, String field, File file) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(field, file);
        return post(url, params);
    }

    /**
     * Converts params into a map through Tools.copy and builds a multipart form. Null keys are
     * skipped. An Iterable value adds one part per item under the same key, so {"ids": [1, 2]}
     * gives ids=1 and ids=2. A File item becomes an octet-stream part named after the file, and
     * null becomes an empty string. Null params give an empty form.
     */
    public Req<T> post(String url, Object params) {
        this.url = url;
        this.method = "POST";
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            @SuppressWarnings("unchecked")
            HashMap<Object, Object> paramsMap = Tools.copy(params, HashMap.class);
            if (paramsMap != null) {
                for (Map.Entry<Object, Object> entry : paramsMap.entrySet()) {
                    if (entry.getKey() == null) continue;
                    String key = String.valueOf(entry.getKey());
                    Object value = entry.getValue();
                    Iterable<?> iterable = value instanceof Iterable ? (Iterable<?>) value : Collections.singletonList(value);
                    for (Object item : iterable) {
                        if (item instanceof File) {
                            File file = (File) item;
                            builder.addFormDataPart(key, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
                        } else {
                            builder.addFormDataPart(key, item == null ? "" : String.valueOf(item));
                        }
                    }
                }
            }
        }
        body = builder.build();
        return this;
    }

    public Req<T> get(String url) {
        return get(url, null);
    }

    /**
     * Converts params into a map and appends it as a query string through
     * StringUtil.addQueryString. With null params the url is kept as given.
     */
    public Req<T> get(String url, Object params) {
        @SuppressWarnings("unchecked")
        HashMap<String, Object> paramsMap = params == null ? null : Tools.copy(params, HashMap.class);
        this.url = params == null ? url : StringUtil.addQueryString(url, paramsMap);
        this.method = "GET";
        return this;
    }

    public Req<T> onSuccess(OnSuccess<T> onSuccess) {
        this.onSuccess = onSuccess;
        return this;
    }

    /**
     * There is one onSuccess slot, so this replaces any handler set before it, and a later
     * onSuccess call replaces this one.
     */
    public Req<T> onSuccessToast(String message) {
        this.onSuccess = data -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        return this;
    }

    public Req<T> onSuccessToast() {
        return onSuccessToast("成功");
    }

    /**
     * Shows the message, then closes the activity after 1000 ms so the toast can be seen.
     */
    public Req<T> onSuccessToastAndBack(String message) {
        onSuccess = data -> {
            MyApplication.toasts(message);
            Tools.postDelayed(1000L, activity::finish);
        };
        return this;
    }

    public Req<T> onSuccessToastAndBack() {
        return onSuccessToastAndBack("成功");
    }

    public Req<T> onError(OnError onError) {
        this.onError = onError;
        return this;
    }

    public Req<T> onComplete(OnComplete<T> onComplete) {
        this.onComplete = onComplete;
        return this;
    }

    /**
     * Call this before send, since send only shows a dialog that already exists.
     */
    public Req<T> dialog(String message) {
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        return this;
    }

    /**
     * The anonymous subclass fixes T as UserInfo for parsing. The hook fills the cache at
     * SUCCESS_BEFORE, before any onSuccess runs. The caller must still call send, and calling
     * onNotice again would replace this hook and stop the caching.
     */
    public static Req<UserInfo> getUserInfo(Activity activity) {
        return new Req<UserInfo>(activity) {
        }.get(AppConfig.GET_USER_INFORMATION, null).onNotice((noticeName, data, result, body, request, e) -> {
            if (OnNotice.SUCCESS_BEFORE.equals(noticeName)) {
                userInfo = data;
            }
        });
    }

    /**
     * Returns null until a getUserInfo request has succeeded.
     */
    public static UserInfo getUserInfoForCache() {
        return userInfo;
    }

    /**
     * Returns a configured GET whose list type comes from the anonymous subclass. The caller must
     * call send.
     */
    public static Req<List<MPInfo>> getMPInfoUnderUnit(Activity activity) {
        return new Req<List<MPInfo>>(activity) {
        }.get(AppConfig.GET_MEASUREMENT_POINT_INFORMATION_UNDER_UNIT, null);
    }

    /**
     * Sends a JSON POST to the login path at once, with empty success and complete handlers and a
     * progress dialog. Failures go to defaultErrorHandle because no onError is set.
     */
    public static void test(Activity activity) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", "testuser");
        params.put("password", "YOUR_PASSWORD");
        new Req<HashMap<String, Object>>(activity) {
        }.postJSON("/client/eapp/personnel/login2", params)
                .onSuccess(data -> {
                }).dialog("11111").onComplete((result, e) -> {

        }).send();
    }
}
