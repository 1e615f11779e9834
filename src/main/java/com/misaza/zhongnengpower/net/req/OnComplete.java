/*
 * Handler that Req runs on the UI thread after any request ends.
 */
package com.misaza.zhongnengpower.net.req;

public interface OnComplete<T> {
    /**
     * On success the exception is null; on a failure the result may be null.
     */
    void onComplete(Result<T> result, ReqException exception);
}
