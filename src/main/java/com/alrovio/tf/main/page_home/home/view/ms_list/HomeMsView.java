/*
 * Builds the flash-sale block: a fixed title line, then one row that setData clears and refills
 * with a cell per goods item, each an 80 dp square image, a single-line name and a price formatted
 * by BankTools. The whole block is the click target and opens SeckillActivity through a
 * NoDoubleClickListener, so the cells carry no listeners of their own. The row does not scroll;
 * more goods only make every cell narrower.
 */
package com.alrovio.tf.main.page_home.home.view.ms_list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alrovio.tf.R;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_home.home.bean.NewHomeItem;
import com.alrovio.tf.module.ms_ist.SeckillActivity;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ImgDown;
import com.alrovio.tf.tools.NoDoubleClickListener;

/**
 * 限时秒杀: the flash-sale goods in a row, each its image, name and price; a tap opens the flash sale.
 */
public class HomeMsView extends LinearLayout {
    /**
     * Kept so setData can clear and refill the goods while the title added in the constructor
     * stays in place.
     */
    private LinearLayout goodsRow;

    public HomeMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.C7));
        setPadding(16, 12, 16, 12);
        TextView title = new TextView(context);
        title.setText("限时秒杀");
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(context, R.color.C1));
        addView(title);
        goodsRow = new LinearLayout(context);
        addView(goodsRow);
        setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                SeckillActivity.start(getContext());
            }
        });
    }

    public void setData(NewHomeItem.Part<Goods> flashSale) {
        // Set visible on every call, even for an empty list, which leaves the title over an empty
        // row; nothing here sets it GONE.
        setVisibility(VISIBLE);
        goodsRow.removeAllViews();
        // 80 dp in pixels, used for both width and height, e.g. density 2.0 gives 160 px.
        int size = (int) (80 * getResources().getDisplayMetrics().density);
        for (Goods goods : flashSale.list) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            ImageView image = new ImageView(getContext());
            ImgDown.loadGoods(image, goods.img);
            cell.addView(image, size, size);
            TextView name = new TextView(getContext());
            name.setText(goods.name);
            name.setTextSize(12);
            name.setSingleLine();
            name.setGravity(Gravity.CENTER);
            cell.addView(name);
            TextView price = new TextView(getContext());
            price.setText(BankTools.showRmbMoney(goods.sellingPrice));
            price.setGravity(Gravity.CENTER);
            price.setTextColor(ContextCompat.getColor(getContext(), R.color.C1));
            cell.addView(price);
            // Zero width with weight 1 splits the row equally, e.g. four goods get a quarter each.
            goodsRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
