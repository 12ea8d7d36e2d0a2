/*
 * Builds one small TextView per tag, in list order, and lays them out side by side.
 */
package com.alrovio.tf.main.page_home.currency;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrovio.tf.R;
import com.alrovio.tf.tools.ListUtils;

import java.util.List;

/**
 * A row of a goods' small tag texts.
 */
public class GoodsTabsView extends LinearLayout {

    public GoodsTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabs(List<String> label) {
        // Old tags are cleared first, so each call replaces the row instead of adding to it.
        removeAllViews();
        // A null or empty list leaves the row with no tags.
        if (ListUtils.isEmpty(label))
            return;
        for (String tab : label) {
            TextView textView = new TextView(getContext());
            textView.setText(tab);
            textView.setTextSize(10);
            textView.setTextColor(getContext().getColor(R.color.C1));
            textView.setBackgroundResource(R.drawable.bg_goods_tab);
            // Padding and margin are in raw pixels, while the text size of 10 is in sp.
            textView.setPadding(6, 0, 6, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = 8;
            addView(textView, params);
        }
    }
}
