/*
 * Handler that Req runs on the UI thread when a request fails.
 */
package com.misaza.zhongnengpower.net.req;

public interface OnError {
    void onError(ReqException exception);
}
