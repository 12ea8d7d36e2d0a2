/*
 * Binds goods to rows of re_cate_list, filling in name, manufacturer, spec, unit and selling
 * price. For each row it then decides whether to show a struck-through retail price and an
 * after-coupon price. Clicks on the add button and on the row body are forwarded as child clicks,
 * so the owning screen handles both through the adapter's child-click listener.
 */
package com.alrovio.tf.main.page_cate.new_cate.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_home.currency.GoodsTabsView;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ImgDown;

import java.util.List;

public class NCateRightAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    public NCateRightAdapter(List<Goods> data) {
        super(R.layout.re_cate_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Goods goods) {
        holder.addOnClickListener(R.id.cate_add, R.id.cate_lyout);
        holder.setText(R.id.cate_name, goods.getName());
        holder.setText(R.id.cate_cj, goods.getManufacturerName());
        holder.setText(R.id.cate_gg, "规格: " + goods.getSpecification());
        holder.setText(R.id.cate_xq, "单位: " + goods.getUnit());
        holder.setText(R.id.cate_prcie, BankTools.showRmbMoney(goods.getSellingPrice()));
        double priceDouble;
        try {
            // A selling price that fails to parse, such as null or non-numeric text, counts as 0,
            // so the retail price never shows for it.
            priceDouble = Double.parseDouble(goods.getSellingPrice());
        } catch (Exception e) {
            priceDouble = 0;
        }
        // The old price shows only when pricing is enabled and the retail price exceeds a parsed
        // selling price above 0.009. For example, selling "8.50" with retail 10 shows 10 struck
        // through, while retail 8 hides it.
        if (goods.isPriceEnable() && goods.getRetailPrice() != null &&
                priceDouble > 0.009 && goods.getRetailPrice() > priceDouble) {
            holder.setText(R.id.cate_yprice, BankTools.showRmbMoney(goods.getRetailPrice()));
            TextView textView = holder.getView(R.id.cate_yprice);
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // Here setGone(id, true) makes the view visible and false hides it, so a recycled row
            // is reset either way.
            holder.setGone(R.id.cate_yprice, true);
        } else {
            holder.setGone(R.id.cate_yprice, false);
        }
        //折后价
        if (goods.isPriceEnable() && !TextUtils.isEmpty(goods.getAfter_discount_price())) {
            holder.setText(R.id.cate_cprice, "券后约 " + BankTools.showRmbMoney(goods.getAfter_discount_price()));
            holder.setVisible(R.id.cate_cprice, true);
        } else {
            holder.setGone(R.id.cate_cprice, false);
        }

        ImageView imageView = holder.getView(R.id.cate_img);
        ImgDown.load(imageView, goods.getImg());
        GoodsTabsView goodsTabs = holder.getView(R.id.cate_tabs);
        goodsTabs.setTabs(goods.getLabel());
    }

}
