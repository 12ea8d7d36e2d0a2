/*
 * One downloadable document: its display name and its url, which may be empty.
 */
package com.alrovio.tf.main.page_min.information;

public class InfoPopBean {
    public String name;
    public String url;
}
