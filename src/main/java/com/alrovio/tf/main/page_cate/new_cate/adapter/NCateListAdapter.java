/*
 * Shows each category as a name row whose colors follow its isClick flag: a selected row gets text
 * color C1 on background C7, and every other row gets C4 on C6.
 */
package com.alrovio.tf.main.page_cate.new_cate.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_cate.new_cate.bean.NewCateBean;

import java.util.List;

public class NCateListAdapter extends BaseQuickAdapter<NewCateBean, BaseViewHolder> {

    public NCateListAdapter(List<NewCateBean> data) {
        // Rows inflate item_cate_left. To move the highlight, the caller changes isClick on the
        // data and refreshes the list.
        super(R.layout.item_cate_left, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewCateBean item) {
        holder.setTextColor(R.id.cal_name,
                item.isClick ? mContext.getColor(R.color.C1) : mContext.getColor(R.color.C4));
        holder.setBackgroundColor(R.id.cal_lyout,
                item.isClick ? mContext.getColor(R.color.C7) : mContext.getColor(R.color.C6));
        holder.setText(R.id.cal_name, item.name);
    }

}
