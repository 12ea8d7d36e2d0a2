/*
 * Binds each AdreBean to a re_adre_item row, filling the consignee, phone and address text and
 * toggling the default marker.
 */
package com.alrovio.tf.main.page_home.address.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_home.address.bean.AdreBean;

import java.util.List;

public class AdreAdapter extends BaseQuickAdapter<AdreBean, BaseViewHolder> {

    public AdreAdapter(List<AdreBean> dataList) {
        super(R.layout.re_adre_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AdreBean adreBean) {
        baseViewHolder.setText(R.id.adre_name, adreBean.consignee);
        baseViewHolder.setText(R.id.adre_phone, adreBean.phone);
        baseViewHolder.setText(R.id.adre_dz, adreBean.address);
        // setGone with true shows the marker and with false removes it, so only rows whose
        // is_acquiesce equals 1 display it.
        baseViewHolder.setGone(R.id.adre_mr, adreBean.is_acquiesce == 1);
    }
}
