package com.misaza.zhongnengpower.net.req;

/**
 * A failed request: the server's code and message (or 500 with the local cause), and the result
 * the server sent along, if any.
 */
public class ReqException extends RuntimeException {

    private final Integer code;
    private final Object result;

    public ReqException(Integer code, String message) {
        this(code, message, null);
    }

    public ReqException(Integer code, String message, Object result) {
        super(message);
        this.code = code;
        this.result = result;
    }

    public Integer getCode() {
        return code;
    }
}
