package com.alrovio.tf.bean.common;

/**
 * A home tab (a goods category) from the home data's nav.
 */
public class HomeNav {
    public int id;
    public String name;
}
