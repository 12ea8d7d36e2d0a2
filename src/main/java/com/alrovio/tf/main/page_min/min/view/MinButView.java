/*
 * Reuses the MinCenterView menu grid with the title 其他服务 and the entries from INIData.getMinBut.
 */
package com.alrovio.tf.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovio.tf.main.page_min.min.INIData;

/**
 * The mine page's other entries (INIData.getMinBut).
 */
public class MinButView extends MinCenterView {

    public MinButView(Context context, AttributeSet attrs) {
        super(context, attrs, "其他服务", INIData.getMinBut());
    }

    /**
     * Returns the same inherited adapter field that getMyAdapter returns.
     */
    public BaseQuickAdapter getQtAdapter() {
        return adapter;
    }
}
