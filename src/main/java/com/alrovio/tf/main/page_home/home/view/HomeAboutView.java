/*
 * Sets the inherited imgHeight to 30 and wide to true at creation, then shows its items through
 * the base setData with 3.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alrovio.tf.bean.common.HomeItem;

import java.util.List;

/**
 * 关于我们: three small images with their texts a row.
 */
public class HomeAboutView extends HomeShortcutView {

    public HomeAboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgHeight = 30;
        wide = true;
    }

    public void setData(List<HomeItem> list) {
        setData(list, 3);
    }
}
