/*
 * Wraps a horizontal row of title TextViews in a scroll view. setViewPager builds one tab per
 * adapter page, links each tab's tap to its page and listens for page changes. select restyles
 * every tab and scrolls the chosen one into view.
 */
package com.alrovio.tf.main.page_home.home;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * The tab strip over a ViewPager: one title per page; a tap switches the page, and the strip
 * follows the pager (the current title is bold and white).
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private LinearLayout tabs;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // All tabs live in this one inner row, which is the scroll view's only child.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The pager must already have its adapter, since the count and titles are read from it.
     */
    public void setViewPager(ViewPager pager) {
        // Old tabs are removed, so a second call rebuilds the row.
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(30, 0, 30, 0);
            // The index is copied into a local so each tap handler keeps its own page.
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Styles the tabs for the page already showing, since no page-change event fires for it.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? 0xFFFFFFFF : 0xFFFFD6D4);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        // Scrolls so the chosen tab's left edge lines up with the start of the strip.
        smoothScrollTo(tabs.getChildAt(position).getLeft(), 0);
    }
}
