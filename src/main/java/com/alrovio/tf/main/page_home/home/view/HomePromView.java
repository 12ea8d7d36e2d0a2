/*
 * Shows the 专题 entries through the shortcut grid, three cells a row, each image stretched to its
 * cell's width.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alrovio.tf.bean.common.HomeItem;

import java.util.List;

/**
 * 专题: three images a row.
 */
public class HomePromView extends HomeShortcutView {

    public HomePromView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Given in dp: the base grid multiplies it by screen density.
        imgHeight = 80;
        wide = true;
    }

    public void setData(List<HomeItem> list) {
        setData(list, 3);
    }
}
