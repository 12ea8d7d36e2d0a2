// Stand-in for the com.enjoy.xbase library's QBadgeView, written for this project: a red number badge on the
// top right corner of the view it is bound to (the view is wrapped in a frame that also holds the badge).
package com.enjoy.xbase.badge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {
    private static class Box extends FrameLayout {
        Box(Context context) {
            super(context);
        }
    }

    public QBadgeView(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(8 * dp);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * dp));
        setPadding((int) (4 * dp), 0, (int) (4 * dp), 0);
        setVisibility(GONE);
    }

    public QBadgeView bindTarget(View target) {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        ViewGroup parent = (ViewGroup) target.getParent();
        ViewGroup box = parent;
        if (!(parent instanceof Box)) {
            box = new Box(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams lp = target.getLayoutParams();
            parent.removeView(target);
            box.addView(target, new FrameLayout.LayoutParams(-1, -1));
            parent.addView(box, index, lp);
        }
        box.addView(this, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return this;
    }

    /** 0 or less hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        setText(String.valueOf(number));
        setVisibility(number > 0 ? VISIBLE : GONE);
        return this;
    }
}
