package com.alrovio.tf.main.page_cart.bean;

/** A chosen cart row, sent as is. */
public class ChoiceGoods {
}
