package com.alrovio.tf.module.order.adapter;

import java.util.ArrayList;

/** One shipment of an order, with its traces. */
public class ExpBean {
    public String ShipperName;
    public String LogisticCode;
    public ArrayList<ExpListBean> LogisticsInfo;
}
