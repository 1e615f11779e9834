/*
 * Requests flagged with an Encrypt: true header are wrapped in a JSON envelope of path, method,
 * Authorization header and original body. That envelope goes through
 * CryptoUtil.publicKeyDecryption and is sent as a POST to the same URL; other requests pass
 * through untouched.
 */
package com.misaza.zhongnengpower.net.retrofit;

import com.alibaba.fastjson.JSON;
import com.misaza.zhongnengpower.net.retrofit.Utils.CryptoUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String encrypt = request.header("Encrypt");
        if(!"true".equals(encrypt)){
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        Request.Builder newBuilder = request.newBuilder();
        // The flag is only a marker for this interceptor, so it is removed from the outgoing
        // request.
        newBuilder.removeHeader("Encrypt");
        String token = request.header("Authorization");
        Map<String, Object> reqVo = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        if(token != null){
            headers.put("Authorization", token);
        }
        reqVo.put("path", url.toString().substring(url.resolve("/").toString().length() - 1));
        reqVo.put("method", request.method());
        reqVo.put("headers", headers);
        RequestBody body = request.body();
        if(body != null){
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            // The body is read as UTF-8 and parsed, so it must be JSON text and is nested as an
            // object, not a string.
            reqVo.put("body", JSON.parse(buffer.readString(Charset.forName("UTF-8"))));
        } else {
            reqVo.put("body", new JSONObject());
        }
        return chain.proceed(newBuilder
                .method("POST", RequestBody.create(MediaType.get("application/json;charset=UTF-8"), CryptoUtil.publicKeyDecryption(JSON.toJSONString(reqVo))))
                .url(url)
                .build());
    }
}
