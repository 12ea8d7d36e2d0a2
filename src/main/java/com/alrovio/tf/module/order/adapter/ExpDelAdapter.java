/*
 * Binds each shipment of an order to a row, showing carrier and tracking number together and its
 * first trace. A null or empty trace list shows a no-trace text instead.
 */
package com.alrovio.tf.module.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.tools.ListUtils;

import java.util.List;

/** The shipments of an order: carrier, number and the latest trace. */
public class ExpDelAdapter extends BaseQuickAdapter<ExpBean, BaseViewHolder> {

    public ExpDelAdapter(List<ExpBean> data) {
        super(R.layout.item_exp, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpBean item) {
        helper.setText(R.id.tv_exp_name, item.ShipperName + "  " + item.LogisticCode)
                .setText(R.id.tv_exp_last, ListUtils.isEmpty(item.LogisticsInfo) ? "暂无物流轨迹" : item.LogisticsInfo.get(0).AcceptStation);
    }
}
