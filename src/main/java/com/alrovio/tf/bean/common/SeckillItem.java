/*
 * Flash-sale model parsed from the server. A session holds its time window, its status and the
 * server's clock, then goods grouped by type, and each group wraps a result that holds its goods
 * list. localStatus on the session, and goingStatus, cartBasketStatus, clickTime and quantity on
 * each row, have setters so the screen can change them in place. Session status and row
 * goingStatus use different number scales: 1 means running for the session, while 2 means ended
 * for a row.
 */
package com.alrovio.tf.bean.common;

import java.util.List;

/** A flash-sale session (getGroupAndGoods): times, status (0 ended, 1 running, 2 upcoming), the server's now, its goods by type. */
public class SeckillItem {
    public String startTime, endTime;
    public int status;
    /**
     * A long, unlike the string start and end times, so comparing them needs those times converted
     * first.
     */
    public long now;
    public List<TypeItem> typeList;
    /** The fragment's own status of the session; -1 until it is first worked out. */
    public int localStatus = -1;

    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public int getStatus() { return status; }
    /**
     * Lets the screen overwrite the server's status in place, for example when a countdown ends.
     */
    public void setStatus(int status) { this.status = status; }
    public long getNow() { return now; }
    public List<TypeItem> getTypeList() { return typeList; }
    public int getLocalStatus() { return localStatus; }
    public void setLocalStatus(int localStatus) { this.localStatus = localStatus; }

    /**
     * One goods group. The rows sit two levels down, at getResult().getGoodsList().
     */
    public static class TypeItem {
        public int type;
        public Result result;

        public int getType() { return type; }
        public Result getResult() { return result; }
    }

    public static class Result {
        public List<Goods> goodsList;

        public List<Goods> getGoodsList() { return goodsList; }
    }

    /**
     * One flash-sale row. isShowPrice has no getter, so it is read from the field.
     */
    public static class Goods {
        public long goodsId;
        public int flashSaleInfoId, minimum, maximum, quantity, legalityStatus, isShowPrice;
        public String name, picture, specification, manufacturerName;
        public double price, originalPrice;
        /** The row's state: 0 upcoming, 1 running, 2 ended; and the purchase: 0 none, 1 bought, 2 sending. */
        public int goingStatus, cartBasketStatus;
        /**
         * Stays 0 until the screen sets it through setClickTime.
         */
        public long clickTime;

        public long getGoodsId() { return goodsId; }
        public int getFlashSaleInfoId() { return flashSaleInfoId; }
        public int getMinimum() { return minimum; }
        public int getMaximum() { return maximum; }
        public int getQuantity() { return quantity; }
        /**
         * Stock is updated in place on the row object.
         */
        public void setQuantity(int quantity) { this.quantity = quantity; }
        public int getLegalityStatus() { return legalityStatus; }
        public String getName() { return name; }
        public String getPicture() { return picture; }
        public String getSpecification() { return specification; }
        public String getManufacturerName() { return manufacturerName; }
        public double getPrice() { return price; }
        public double getOriginalPrice() { return originalPrice; }
        public int getGoingStatus() { return goingStatus; }
        public void setGoingStatus(int goingStatus) { this.goingStatus = goingStatus; }
        public int getCartBasketStatus() { return cartBasketStatus; }
        public void setCartBasketStatus(int cartBasketStatus) { this.cartBasketStatus = cartBasketStatus; }
        public long getClickTime() { return clickTime; }
        public void setClickTime(long clickTime) { this.clickTime = clickTime; }
    }
}
