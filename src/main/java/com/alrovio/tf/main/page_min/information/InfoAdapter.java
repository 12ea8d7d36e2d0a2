/*
 * Binds each InfoBean to one product row: the image is loaded through ImgDown, then name, licence
 * number and manufacturer name go into three text views.
 */
package com.alrovio.tf.main.page_min.information;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.tools.ImgDown;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<InfoBean, BaseViewHolder> {

    public InfoAdapter(List<InfoBean> data) {
        super(R.layout.re_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoBean bean) {
        // convert runs for every bound row, recycled ones included, so every field is set on each
        // call and no value is left over from an earlier row.
        ImgDown.loadGoods(helper.getView(R.id.re_comm_img), bean.img);
        helper.setText(R.id.re_comm_name, bean.name);
        helper.setText(R.id.re_comm_tv1, bean.license_number);
        helper.setText(R.id.re_comm_tv2, bean.manufacturer_name);
    }

}
