/*
 * Draws each document row with its name and a download icon, tinted grey when the document has no
 * url and blue when it has one.
 */
package com.alrovio.tf.main.page_min.information;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;

import java.util.List;

public class InfoPopAdapter extends BaseQuickAdapter<InfoPopBean, BaseViewHolder> {
    public InfoPopAdapter(List<InfoPopBean> data) {
        super(R.layout.re_info_pop_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoPopBean bean) {
        helper.setText(R.id.re_info_pop_name, bean.name);
        ImageView re_info_pop_down = helper.getView(R.id.re_info_pop_down);
        if (TextUtils.isEmpty(bean.url)) {
            // mutate gives this row its own drawable state, so its tint does not recolour icons in
            // other rows; both branches set a tint, so a recycled row never keeps its old colour.
            re_info_pop_down.getDrawable().mutate().setTint(mContext.getColor(R.color.C4));
        } else {
            re_info_pop_down.getDrawable().mutate().setTint(Color.parseColor("#2577e3"));
        }
    }
}
