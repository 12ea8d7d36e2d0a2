/*
 * Plain data for one product row; serial_number keys the document lookup.
 */
package com.alrovio.tf.main.page_min.information;

public class InfoBean {
    public String serial_number;
    public String img;
    public String name;

    public String license_number;// 许可证
    public String manufacturer_name;//生产企业

}
