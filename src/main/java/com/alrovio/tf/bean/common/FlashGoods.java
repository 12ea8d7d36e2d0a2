package com.alrovio.tf.bean.common;

/**
 * Stock of one flash-sale item: asked for with infoId and goodsId, answered with quantity.
 */
public class FlashGoods {
    public int infoId;
    public long goodsId;
    public int quantity;

    public FlashGoods(int infoId, long goodsId) {
        this.infoId = infoId;
        this.goodsId = goodsId;
    }

    public int getInfoId() {
        return infoId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public int getQuantity() {
        return quantity;
    }
}
