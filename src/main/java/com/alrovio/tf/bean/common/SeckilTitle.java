package com.alrovio.tf.bean.common;

/** A title row of the flash-sale list: its type (1 or other) and text. */
public class SeckilTitle {
    public int type;
    public String desc;
}
