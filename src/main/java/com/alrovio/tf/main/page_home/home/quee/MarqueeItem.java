package com.alrovio.tf.main.page_home.home.quee;

/**
 * One broadcast text of the home page.
 */
public class MarqueeItem {
    public String title;
}
