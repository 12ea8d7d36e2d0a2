/*
 * Plain data for one cart goods entry: its id, basket type and group purchase sale id, each with a
 * getter.
 */
package com.alrovio.tf.main.page_cart.bean;

public class CartGoods {
    public int id;
    public int basketType;
    public int group_purchase_sale_id;

    public int getId() {
        return id;
    }

    public int getBasketType() {
        return basketType;
    }

    public int getGroup_purchase_sale_id() {
        return group_purchase_sale_id;
    }
}
