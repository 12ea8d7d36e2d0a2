/*
 * Turns a list of broadcast items into one single-line TextView each and flips through them.
 */
package com.alrovio.tf.main.page_home.home.quee;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.alrovio.tf.R;
import com.alrovio.tf.tools.ListUtils;

import java.util.List;

/**
 * The broadcast: its texts one after another, every three seconds.
 */
public class HomeNewMarqueeView extends ViewFlipper {

    public HomeNewMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void setData(List<MarqueeItem> list) {
        // Flipping is stopped and the old texts removed first, so a new list fully replaces the
        // old one.
        stopFlipping();
        removeAllViews();
        // The whole view is hidden when the list is null or empty.
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(list))
            return;
        for (MarqueeItem item : list) {
            TextView text = new TextView(getContext());
            // Each text is shown after a fixed notice prefix.
            text.setText("公告  " + item.title);
            text.setTextColor(ContextCompat.getColor(getContext(), R.color.home_txt));
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setPadding(24, 0, 24, 0);
            addView(text, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // A single text is shown without flipping.
        if (list.size() > 1)
            startFlipping();
    }
}
