/*
 * Sets the inherited imgHeight to 50 and wide to true at creation, then shows its items through
 * the base setData with 4.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alrovio.tf.bean.common.HomeItem;

import java.util.List;

/**
 * 品牌: four logos a row.
 */
public class HomeBrandView extends HomeShortcutView {

    public HomeBrandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imgHeight = 50;
        wide = true;
    }

    public void setData(List<HomeItem> list) {
        setData(list, 4);
    }
}
