/*
 * Plain data for one combination entry: ids, discount type, name, number and gift price.
 */
package com.alrovio.tf.main.page_cart.bean;

public class CartZhInfoBean {
    public int combinationId;
    public int discountId;
    public int goodsId;
    public int discountType;
    public String name;
    public int number;
    public double giftPrice;
}
