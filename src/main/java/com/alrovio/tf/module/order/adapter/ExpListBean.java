package com.alrovio.tf.module.order.adapter;

import java.io.Serializable;

/** One trace of a shipment. */
public class ExpListBean implements Serializable {
    public String AcceptTime;
    public String AcceptStation;
}
