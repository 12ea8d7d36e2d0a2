package com.alrovio.tf.bean.user;

/**
 * The member's four amounts.
 */
public class AssetsBean {

    //余额
    public String balance;
    //积分
    public String integral;
    //红包
    public String hongbao;
    //优惠券
    public String coupon;

}
