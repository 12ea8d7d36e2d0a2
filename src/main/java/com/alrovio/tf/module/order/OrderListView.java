/*
 * A paged order list for one status tab, built on BaseLitsViewGroup. setType stores the tab and
 * restarts the list. The list then calls httpRequestData for each page and gets the rows back
 * through simpleRequestData. Each row shows the order number, the status title, the goods summary,
 * the creation time and the total.
 */
package com.alrovio.tf.module.order;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.bean.base.JpfPageResult;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders of one tab (0 all, else the status), 30 a page.
 */
public class OrderListView extends BaseLitsViewGroup {

    /**
     * Defaults to 0, the all-orders tab, until setType is called.
     */
    private int type;

    public OrderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        // The adapter starts empty; rows arrive only through simpleRequestData.
        return new BaseQuickAdapter<OrderBean, BaseViewHolder>(R.layout.item_order, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBean item) {
                // goods.get(0) needs at least one item per order. Three items read as the first
                // name followed by 等3种商品.
                helper.setText(R.id.tv_order_number, "订单编号：" + item.orderNumber)
                        .setText(R.id.tv_order_status, OrderMangerActivity.STATUS[item.status])
                        .setText(R.id.tv_order_goods, item.goods.get(0).name + (item.goods.size() > 1 ? " 等" + item.goods.size() + "种商品" : ""))
                        .setText(R.id.tv_order_time, item.create_time)
                        .setText(R.id.tv_order_amount, BankTools.showRmbMoney(item.totalAmount));
            }
        };
    }

    @Override
    protected void httpRequestData(final int page) {
        // Pages are 1-based in the list and 0-based on the server, hence page - 1. The four empty
        // strings are passed through unchanged.
        CommonApi.buildOrderListApi(type, page - 1, "", "", "", "").submit(new RequestBack<ResponseData<JpfPageResult<OrderBean>>>() {
            @Override
            public void onSuccess(ResponseData<JpfPageResult<OrderBean>> data) {
                // Loading is hidden before the code check, so an error reply also ends the
                // spinner.
                hideLoading();
                if (data.getCode() == 200) {
                    List<OrderBean> list = data.getContent().getData();
                    // a full page may have more after it
                    simpleRequestData(list, page, list.size() < 30 ? page : page + 1);
                } else {
                    ToastUtils.show(data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                hideLoading();
                ToastUtils.show("网络错误,请检查网络是否通畅");
            }
        });
    }

    public void setType(int type) {
        // The type must be stored before refreshLoading, because the reload reads it in
        // httpRequestData.
        this.type = type;
        refreshLoading();
    }
}
