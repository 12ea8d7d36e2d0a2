/*
 * Page wrapper that exposes only its row list, which is null when the JSON has no data.
 */
package com.alrovio.tf.bean.base;

import java.util.List;

public class JpfPageResult<T> {
    public List<T> data;

    public List<T> getData() {
        return data;
    }
}
