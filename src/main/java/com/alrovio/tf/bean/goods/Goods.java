/*
 * A goods row parsed from JSON, with read-only getters. The prices mix types: selling and
 * discounted prices are strings, while the retail price is a boxed Double.
 */
package com.alrovio.tf.bean.goods;

import java.util.List;

/**
 * A goods row of the shop's goods lists (category page, home tabs, search, recommendations).
 */
public class Goods {

    /**
     * The id has no getter, so it is read from the field.
     */
    public int id;
    public String name;
    //生产厂家
    public String manufacturerName;
    //规格
    public String specification;
    //单位
    public String unit;
    //售价
    public String sellingPrice;
    //零售价
    public Double retailPrice;
    //是否显示价格
    public boolean priceEnable;
    //折后价
    public String after_discount_price;
    public String img;
    //标签
    public List<String> label;

    public String getName() {
        return name;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUnit() {
        return unit;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    /**
     * Returns a boxed Double that is null when the JSON has no retail price, so unboxing it
     * directly throws.
     */
    public Double getRetailPrice() {
        return retailPrice;
    }

    /**
     * false when the JSON omits the flag.
     */
    public boolean isPriceEnable() {
        return priceEnable;
    }

    public String getAfter_discount_price() {
        return after_discount_price;
    }

    public String getImg() {
        return img;
    }

    public List<String> getLabel() {
        return label;
    }
}
