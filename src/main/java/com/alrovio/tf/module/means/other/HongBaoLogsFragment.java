/*
 * Shows a paged, refreshable list of money records in a RecyclerView on top of the base list
 * fragment. requestData asks the common API for one page filtered by two type codes. It hands that
 * page's items, or null on any error, to setRequestData, and the base class then serves the items
 * back through getData for binding. ItemViewHolder binds each row, deriving a title from the
 * remark, an order-number line and a signed, coloured amount from the record's type.
 */
package com.alrovio.tf.module.means.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.enjoy.xbase.ui.old.BaseListFragment;
import com.enjoy.xbase.ui.other.CmToast;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.bean.base.JpfPageResult;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.bean.common.NewMeans;

import java.util.ArrayList;
import java.util.List;

public class HongBaoLogsFragment extends BaseListFragment {

    /**
     * Builds the fragment with an empty arguments Bundle; nothing in the shown code reads
     * arguments back.
     */
    public static HongBaoLogsFragment newInstance() {
        Bundle args = new Bundle();
        HongBaoLogsFragment fragment = new HongBaoLogsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setDataViewBackgroundColor(Color.parseColor("#f1f2f6"));
    }

    @Override
    protected View createRefreshEmptyView(ViewGroup parent) {
        // The empty state reuses the shared empty layout and only swaps its hint text.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
        TextView tv_hint = emptyView.findViewById(R.id.tv_hint);
        tv_hint.setText("暂无相关记录~");
        return emptyView;
    }

    @Override
    protected boolean canRefresh() {
        return true;
    }

    @Override
    protected void requestData(final int page) {
        // The request is narrowed to records of type 3 and -3 and sent along with the page number.
        List<Integer> types = new ArrayList<>();
        types.add(3);
        types.add(-3);

        CommonApi.buildApiBut(page,types).submit(new RequestBack<ResponseData<JpfPageResult<NewMeans>>>() {

            @Override
            public void onSuccess(ResponseData<JpfPageResult<NewMeans>> data) {
                // Only code 200 counts as data. Any other code, like a transport failure, still
                // reports the same page with null, so every request gets an answer, and it then
                // shows the server message or a network hint.
                if(data.getCode()==200){
                    setRequestData(page,data.getContent().getData());
                }else{
                    setRequestData(page,null);
                    CmToast.showLong(getContext(),data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                setRequestData(page,null);
                CmToast.showLong(getContext(),"网络错误,请检查网络是否通畅");
            }

            @Override
            public void onStart() {

            }
        });

    }

    @Override
    protected boolean canLoadmore() {

        return true;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_means_recharge,parent,false));
    }

    @Override
    protected void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
        // getData hands back the base list's item untyped, so it is cast back to the record type
        // the rows use.
        NewMeans data = (NewMeans)getData(position);
        itemViewHolder.bindData(data);
    }



    class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvInfo,tvPrice,tvTime;

        public ItemViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvInfo = view.findViewById(R.id.tv_info);
            tvPrice = view.findViewById(R.id.tv_price);
            tvTime = view.findViewById(R.id.tv_time);
        }

        public void bindData(NewMeans data) {
            // The title is the remark up to its first colon, so "abc:xyz" gives "abc". A remark
            // with no colon, or one starting with a colon (index 0), is shown whole. An empty or
            // null remark falls back to a fixed label.
            if(!TextUtils.isEmpty(data.remark)){
                int index = data.remark.indexOf(":");
                    if (index>0){
                        tvTitle.setText(data.remark.substring(0,index));
                    }else{
                        tvTitle.setText(data.remark);
                    }
            }else{
                tvTitle.setText("其他");
            }

            // Order numbers shorter than two characters are treated as absent, the same as null or
            // empty ones.
            if(!TextUtils.isEmpty(data.orderNumber) && data.orderNumber.length()>=2){
                tvInfo.setText("订单编号："+data.orderNumber);
            }else{
                tvInfo.setText("订单编号："+"无");
            }

            if(data.getType()> 0){
                /**
                 * > 0 是支出
                 */
                tvPrice.setText("- "+data.getNumerical_value());
                tvPrice.setTextColor(Color.parseColor("#fd333c"));
            }else{
                // Type zero and below land here and get a plus sign and the other colour, so a
                // type of 0 shows as an income-style row.
                tvPrice.setTextColor(Color.parseColor("#1db807"));
                tvPrice.setText("+ "+data.getNumerical_value());
            }
            // create_time is shown exactly as received, with no parsing or formatting.
            tvTime.setText(data.create_time);

        }
    }

}
