/*
 * One banner: its image, a target type and a url, all stored as text.
 */
package com.alrovio.tf.main.page_home.home.bean;

public class HomeBanner {
    public String img;
    public String target_type;
    public String url;
}
