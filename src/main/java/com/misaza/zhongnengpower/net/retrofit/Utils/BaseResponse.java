package com.misaza.zhongnengpower.net.retrofit.Utils;

import com.misaza.zhongnengpower.net.req.Result;

/**
 * The Retrofit calls' response body, the same {code, message, result, token} shape as Result.
 */
public class BaseResponse<T> extends Result<T> {
}
