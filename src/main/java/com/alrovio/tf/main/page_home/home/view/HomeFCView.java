package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The home's floating slot: an empty frame.
 */
public class HomeFCView extends FrameLayout {
    public HomeFCView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
