/*
 * Handler that Req runs on the UI thread after a code-200 reply.
 */
package com.misaza.zhongnengpower.net.req;

public interface OnSuccess<T> {
    /**
     * Receives the result payload of the parsed reply, which may be null.
     */
    void onSuccess(T data);
}
