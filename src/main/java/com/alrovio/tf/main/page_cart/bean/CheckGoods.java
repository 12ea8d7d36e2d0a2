package com.alrovio.tf.main.page_cart.bean;

/** A cart row ticked or unticked, sent as is. */
public class CheckGoods {
}
