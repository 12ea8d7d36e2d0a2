/*
 * Feedback form data: an int type, the message text and a contact mobile number.
 */
package com.alrovio.tf.bean.common;

public class FeedbackBean {
    public int type;
    public String content;
    public String mobile;
}
