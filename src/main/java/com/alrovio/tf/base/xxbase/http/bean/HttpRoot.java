package com.alrovio.tf.base.xxbase.http.bean;

/**
 * The shop server's envelope: {"code":200,"message":"…","content":…}.
 */
public class HttpRoot<T> {
    public int code;
    public String message;
    public T content;
}
