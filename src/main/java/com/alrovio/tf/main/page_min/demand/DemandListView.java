/*
 * Pages through the user's purchase requests in a BaseLitsViewGroup with load-more on. The base
 * class calls httpRequestData with a 1-based page; the request goes out 0-based, and a 200 answer
 * is handed to simpleRequestData with the page to ask for next. Each row shows the name, the
 * specification and manufacturer joined by a bar, and the quantity with the expected price
 * formatted as yuan.
 */
package com.alrovio.tf.main.page_min.demand;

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
import com.alrovio.tf.bean.common.DemandData;
import com.alrovio.tf.tools.BankTools;
import com.alrovio.tf.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The purchase requests, 40 a page.
 */
public class DemandListView extends BaseLitsViewGroup {

    public DemandListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isLoadMore() {
        return true;
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new BaseQuickAdapter<DemandData, BaseViewHolder>(R.layout.item_demand, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, DemandData item) {
                helper.setText(R.id.tv_demand_name, item.getName())
                        .setText(R.id.tv_demand_info, item.getSpecification() + " | " + item.getManufacturer())
                        .setText(R.id.tv_demand_num, "求购数量：" + item.getQuantity() + "  期望价格：" + BankTools.showRmbMoney(item.getPrice()));
            }
        };
    }

    @Override
    protected void httpRequestData(final int page) {
        // The server counts pages from 0, so page 1 here is requested as page 0.
        CommonApi.buildDemandListApi(page - 1).submit(new RequestBack<ResponseData<JpfPageResult<DemandData>>>() {
            @Override
            public void onSuccess(ResponseData<JpfPageResult<DemandData>> data) {
                hideLoading();
                if (data.getCode() == 200) {
                    List<DemandData> list = data.getContent().getData();
                    // A page of fewer than 40 passes the current page again as next, e.g. page 3
                    // with 25 items passes 3, while a full 40 passes 4.
                    simpleRequestData(list, page, list.size() < 40 ? page : page + 1);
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
}
