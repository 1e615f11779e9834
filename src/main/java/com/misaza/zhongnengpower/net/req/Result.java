package com.misaza.zhongnengpower.net.req;

/**
 * The JSON body every backend call answers with: code 200 means success, result carries the data
 * and token, when present, is stored by Req.
 */
public class Result<T> {

    private Integer code;
    private String message;
    private T result;
    private String token;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
