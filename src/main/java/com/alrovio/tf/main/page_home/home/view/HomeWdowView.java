/*
 * Shows the 橱窗 entries through the shortcut grid, two cells a row, each image as wide as its cell.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alrovio.tf.bean.common.HomeItem;

import java.util.List;

/**
 * 橱窗: two images side by side.
 */
public class HomeWdowView extends HomeShortcutView {

    public HomeWdowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled by density in the base grid, and wide replaces the fixed width with the cell's
        // width.
        imgHeight = 90;
        wide = true;
    }

    public void setData(List<HomeItem> list) {
        setData(list, 2);
    }
}
