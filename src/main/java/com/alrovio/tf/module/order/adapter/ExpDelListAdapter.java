/*
 * Binds each trace of one shipment to a row, showing the station text and the time as received. No
 * formatting or sorting is done here.
 */
package com.alrovio.tf.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;

import java.util.List;

/** The traces of one shipment. */
public class ExpDelListAdapter extends BaseQuickAdapter<ExpListBean, BaseViewHolder> {

    public ExpDelListAdapter(List<ExpListBean> data) {
        super(R.layout.item_exp_trace, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpListBean item) {
        helper.setText(R.id.tv_trace_station, item.AcceptStation).setText(R.id.tv_trace_time, item.AcceptTime);
    }
}
