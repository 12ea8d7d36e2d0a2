/*
 * Server payload that holds a plain list of rows with no paging fields.
 */
package com.alrovio.tf.base.xxbase.http.bean;

import java.util.List;

public class XPageList<T> {
    public List<T> list;
}
