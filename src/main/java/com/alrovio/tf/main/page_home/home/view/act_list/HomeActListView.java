/*
 * Lists the activity entries through the shortcut grid at one cell a row, so each image spans the
 * full width at 100 dp high.
 */
package com.alrovio.tf.main.page_home.home.view.act_list;

import android.content.Context;
import android.util.AttributeSet;

import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.main.page_home.home.view.HomeShortcutView;

import java.util.List;

/**
 * 活动: one wide image a row.
 */
public class HomeActListView extends HomeShortcutView {

    public HomeActListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgHeight = 100;
        wide = true;
    }

    public void setData(List<HomeItem> list) {
        // With one a row the grid adds no filler cells, since size % 1 is 0 and the filler loop
        // never starts.
        setData(list, 1);
    }
}
