package com.alrovio.tf.bean.user;

import java.util.List;

/**
 * The signed-in member.
 */
public class User {

    public int id;
    //账号
    public String username;
    //会员名称
    public String name;
    //资质图片
    public List<String> licence;

}
