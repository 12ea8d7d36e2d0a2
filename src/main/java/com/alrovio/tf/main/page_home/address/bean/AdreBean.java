/*
 * Holds one address entry read from the address list response, with region ids and names, a
 * default flag and a local selection flag.
 */
package com.alrovio.tf.main.page_home.address.bean;

import java.io.Serializable;

public class AdreBean implements Serializable {

    public int id;
    public String consignee;
    public String phone;
    public String address;
    public String complete_address;
    public int province_id;
    public String province_name;
    public int county_id;
    public String county_name;
    public int downtown_id;
    public String downtown_name;
    public int is_acquiesce;
    public boolean is_selected;
}
