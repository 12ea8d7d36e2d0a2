/*
 * Plain data for one cart item: its combination id and a gift pool whose only field is an open
 * status.
 */
package com.alrovio.tf.main.page_cart.bean;

public class CartItem {
    public int combinationId;
    public GiftPool giftPool;

    public int getCombinationId() {
        return combinationId;
    }

    public GiftPool getGiftPool() {
        return giftPool;
    }

    public static class GiftPool {
        public int openStatus;
    }
}
