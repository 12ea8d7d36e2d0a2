/*
 * Data holder for a purchase request. Every field, including price, quantity and expiry, is kept
 * as the text the server sends.
 */
package com.alrovio.tf.bean.common;

/**
 * A purchase request (求购).
 */
public class DemandData {
    public String name;
    public String specification;
    public String manufacturer;
    public String leaveMessage;
    /**
     * Price and quantity are strings, so any arithmetic has to parse them first.
     */
    public String price;
    public String quantity;
    /**
     * expirationTime has no getter, so it is read from the field directly.
     */
    public String expirationTime;

    public String getName() {
        return name;
    }

    public String getSpecification() {
        return specification;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }
}
