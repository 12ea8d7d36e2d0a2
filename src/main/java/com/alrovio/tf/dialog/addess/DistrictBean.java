package com.alrovio.tf.dialog.addess;

/**
 * One district of api/common/district?pid=…: a province, city or county.
 */
public class DistrictBean {
    public int id;
    public String name;
}
