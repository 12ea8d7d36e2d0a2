// Stand-in for OkGo's com.lzy.okgo.model.Response, written for this project: the answer OKHttp hands to its callbacks.
package com.lzy.okgo.model;

public class Response<T> {
    private T body;
    private int code;
    private Throwable exception;

    public T body() { return body; }
    public int code() { return code; }
    public Throwable getException() { return exception; }
    public void setBody(T body) { this.body = body; }
    public void setCode(int code) { this.code = code; }
    public void setException(Throwable exception) { this.exception = exception; }
}
