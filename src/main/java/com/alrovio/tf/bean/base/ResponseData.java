/*
 * Generic envelope parsed from the server's JSON. Callers compare getCode() with 200 before using
 * the content, and show the message otherwise.
 */
package com.alrovio.tf.bean.base;

/**
 * The medmall server's envelope: {"code":200,"message":"…","content":…}.
 */
public class ResponseData<T> {
    public int code;
    public String message;
    public T content;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getContent() {
        return content;
    }
}
