package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrovio.tf.R;
import com.alrovio.tf.bean.common.HomeItem;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.ListUtils;

import java.util.List;

/**
 * A grid of entries, perRow to a row, each its image over its title. Hidden when empty. The
 * other home blocks are the same grid with their own row length and image height.
 */
public class HomeShortcutView extends LinearLayout {
    protected int imgHeight = 40;
    //true: the image fills the cell's width
    protected boolean wide;

    public HomeShortcutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.C7));
        setPadding(0, 12, 0, 12);
    }

    public void setData(List<HomeItem> list, int perRow) {
        removeAllViews();
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);
        if (ListUtils.isEmpty(list))
            return;
        float dp = getResources().getDisplayMetrics().density;
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(8, 8, 8, 8);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImgDown.load(image, list.get(i).img);
            cell.addView(image, wide ? LayoutParams.MATCH_PARENT : (int) (imgHeight * dp), (int) (imgHeight * dp));
            TextView title = new TextView(getContext());
            title.setText(list.get(i).title);
            title.setTextSize(12);
            title.setGravity(Gravity.CENTER);
            title.setTextColor(ContextCompat.getColor(getContext(), R.color.home_txt));
            cell.addView(title);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // the last row keeps the others' cell width
        for (int i = list.size() % perRow; i > 0 && i < perRow; i++)
            row.addView(new TextView(getContext()), new LayoutParams(0, 0, 1));
    }
}
