/*
 * Holds one system message's title, content and creation time, as shown by MsgActivity's rows.
 */
package com.alrovio.tf.main.page_min.msg;

/**
 * A system message.
 */
public class MsgBean {
    public String title;
    public String content;
    public String created_at;
}
