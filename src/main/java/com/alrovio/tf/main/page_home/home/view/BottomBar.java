/*
 * Builds tabs one at a time with addTab; each tab is a vertical LinearLayout with an icon at index
 * 0 and a name at index 1. A tap colours the names through setChoice and then tells the listener.
 * setButIcon later swaps in the server's names and images by the same tab index. Both setChoice
 * and setButIcon find their views by those child indexes, so every child must be built by addTab.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrovio.tf.R;
import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.tools.ImgDown;

import java.util.List;

/**
 * The bottom tab bar: an icon over a name per tab; the chosen tab's name is red.
 */
public class BottomBar extends LinearLayout {
    private OnTabListener listener;

    public interface OnTabListener {
        void onTab(int position);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(String name, int icon) {
        // The index is the child count before adding, so tabs are numbered 0, 1, 2 in the order
        // they are added.
        int position = getChildCount();
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(icon);
        // 24 dp is turned into pixels for this screen's density.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        tab.addView(image, size, size);
        TextView text = new TextView(getContext());
        text.setText(name);
        text.setTextSize(12);
        text.setGravity(Gravity.CENTER);
        tab.addView(text);
        // A listener must be set before the first tap, since the handler calls it directly.
        tab.setOnClickListener(v -> {
            setChoice(position);
            listener.onTab(position);
        });
        // Width 0 with weight 1 gives every tab an equal share of the bar.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    /**
     * The chosen index gets colour C1 and every other tab gets C4, so an index out of range leaves
     * every name in C4.
     */
    public void setChoice(int position) {
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) ((LinearLayout) getChildAt(i)).getChildAt(1))
                    .setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.C1 : R.color.C4));
    }

    public void setOnTabListener(OnTabListener listener) {
        this.listener = listener;
    }

    /**
     * The server's entries, in tab order: a name or icon it leaves empty keeps the tab's own.
     */
    public void setButIcon(List<HomeItem> mainEnter) {
        // Stops at the shorter of the list and the tab count; a null list changes nothing.
        for (int i = 0; mainEnter != null && i < mainEnter.size() && i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            HomeItem item = mainEnter.get(i);
            if (!TextUtils.isEmpty(item.title))
                ((TextView) tab.getChildAt(1)).setText(item.title);
            if (!TextUtils.isEmpty(item.img))
                ImgDown.load((ImageView) tab.getChildAt(0), item.img);
        }
    }
}
