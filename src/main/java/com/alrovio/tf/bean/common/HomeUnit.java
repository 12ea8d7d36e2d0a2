package com.alrovio.tf.bean.common;

import java.util.List;

/**
 * One advert position of a page and its entries.
 */
public class HomeUnit {
    public List<HomeItem> items;

    public List<HomeItem> getItems() {
        return items;
    }
}
