/*
 * Binds each AdreBean to a re_adre_pop_item row in the address picker, showing name, phone,
 * address, the default marker and a checkbox.
 */
package com.alrovio.tf.main.page_home.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;

import java.util.List;

public class AdrePopAdapter extends BaseQuickAdapter<AdreBean, BaseViewHolder> {

    public AdrePopAdapter(List<AdreBean> dataList) {
        super(R.layout.re_adre_pop_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdreBean adreBean) {
        baseViewHolder.setText(R.id.adre_pop_name, adreBean.consignee);
        baseViewHolder.setText(R.id.adre_pop_phone, adreBean.phone);
        baseViewHolder.setText(R.id.adre_pop_dz, adreBean.address);
        baseViewHolder.setGone(R.id.adre_pop_mr, adreBean.is_acquiesce == 1);
        // is_selected chooses the checked or unchecked drawable. The popup's item click moves
        // these flags and redraws all rows, so only one row appears checked.
        baseViewHolder.setImageResource(R.id.adre_pop_check, adreBean.is_selected ? R.drawable.icon_checkbox_cart_s : R.drawable.icon_checkbox_cart_un);
    }
}
