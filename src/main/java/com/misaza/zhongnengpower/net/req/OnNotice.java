/*
 * Hook that Req calls around every user handler. The constant passed as noticeName tells which
 * stage is firing, before or after success, error or complete.
 */
package com.misaza.zhongnengpower.net.req;

import okhttp3.Request;

public interface OnNotice<T> {

    String SUCCESS_BEFORE = "successBefore";
    String SUCCESS_AFTER = "successAfter";
    String ERROR_BEFORE = "errorBefore";
    String ERROR_AFTER = "errorAfter";
    String COMPLETE_BEFORE = "completeBefore";
    String COMPLETE_AFTER = "completeAfter";

    /**
     * 通告
     */
    void onNotice(String noticeName, T data, Result<T> result, String body, Request request, ReqException exception);
}
