package com.alrovio.tf.bean.common;

/** A queued flash-sale purchase: its result code and the goods row it is for. */
public class SeckillCode {
    public String code;
    public SeckillItem.Goods goods;
}
