package com.alrovio.tf.module.order;

import java.util.List;

/** An order as the order list and the order detail answer it; balance (the user's) comes with the detail only. */
public class OrderBean {
    public int id;
    public String orderNumber;
    public int status;
    public String create_time;
    public String consignee;
    public String mobile;
    public String address;
    public double totalAmount;
    public double paidAmount;
    public double balance;
    public List<OrderGoods> goods;

    public static class OrderGoods {
        public String name;
        public String img;
        public String specification;
        public double price;
        public int number;
    }
}
