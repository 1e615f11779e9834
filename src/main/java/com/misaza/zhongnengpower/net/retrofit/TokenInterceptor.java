/*
 * Adds the stored token as the Authorization header to each outgoing request that lacks one; with
 * no stored token, requests go out unchanged.
 */
package com.misaza.zhongnengpower.net.retrofit;

import com.misaza.zhongnengpower.utils.Storage;
import com.misaza.zhongnengpower.utils.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = Storage.getToken();
        if (StringUtil.isEmpty(token)) {
            return chain.proceed(request);
        }
        // A header the caller set, as delete in ApiUrl does, is kept rather than duplicated.
        if (request.header("Authorization") == null) {
            request = request.newBuilder().addHeader("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
