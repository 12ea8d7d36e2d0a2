package com.alrovio.tf.base.xxbase.http.bean;

import java.util.List;

/**
 * One page of a paged list.
 */
public class XPageData<T> {
    public List<T> data;
    public int current_page;
    public int per_page;
    public int total;
}
