package com.alrovio.tf.bean.common;

/**
 * An advertised entry: image, title, and where a tap leads.
 */
public class HomeItem {
    public String img;
    public String title;
    public String targetType;
    public String url;
}
