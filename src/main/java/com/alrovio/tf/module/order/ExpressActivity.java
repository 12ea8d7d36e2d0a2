/*
 * Shows the logistics records for one order, fetched by order id from the order-logistics API.
 * start passes the id through the Intent, and initCreate reads it and builds the adapter over an
 * empty list. initView then attaches the adapter and an empty view, and initData shows the loading
 * view and calls getHttp. With several entries, tapping a row opens ExpressDelActivity with that
 * entry's trace list. With one entry, its trace list is shown directly as a footer under the row.
 */
package com.alrovio.tf.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.enjoy.xbase.qk.bean.ERR;
import com.enjoy.xbase.qk.impi.RequestBack;
import com.alrovio.tf.R;
import com.alrovio.tf.base.dao.CommonApi;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.bean.base.ResponseData;
import com.alrovio.tf.module.order.adapter.ExpBean;
import com.alrovio.tf.module.order.adapter.ExpDelAdapter;
import com.alrovio.tf.module.order.adapter.ExpListBean;
import com.alrovio.tf.tools.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class ExpressActivity extends BaseXActivity{

    /**
     * Id of the order whose logistics are fetched; initCreate replaces the empty default with the
     * Intent extra "orderId".
     */
    private String orderId="";
    /**
     * Backing list for the adapter. getHttp replaces it with the server list, and the click
     * handler reads from it by position.
     */
    private List<ExpBean> expBeanList;
    private ExpDelAdapter adapter;
    private RecyclerView exp_re;


    public static void start(Context context, String orderId) {
        Intent starter = new Intent(context, ExpressActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("物流信息");

        // getStringExtra returns null when the extra is absent, and getHttp passes the value on as
        // it is.
        orderId=getIntent().getStringExtra("orderId");

        expBeanList=new ArrayList<>();
        adapter=new ExpDelAdapter(expBeanList);
    }

    @Override
    protected void initView() {
        super.initView();
        exp_re=findViewById(R.id.exp_re);
        exp_re.setAdapter(adapter);
        exp_re.setLayoutManager(new LinearLayoutManager(this));

        // Shown while the adapter has no rows. Tapping it shows the loading view and sends the
        // request again.
        adapter.setEmptyView(getEmpView());
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //物流被选中，只有一个接口就不用判断
                if(expBeanList.size()>1){
                    // Runs only with two or more entries, since a single entry already shows its
                    // traces in the footer. The position indexes expBeanList, which holds the same
                    // list the adapter was given.
                    ExpressDelActivity.start(ExpressActivity.this,expBeanList.get(position).LogisticsInfo);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        showLoadingView();
        getHttp();
    }

    private void getHttp(){
        CommonApi.buildgetOrderLogistics(orderId)
                .submit(new RequestBack<ResponseData<List<ExpBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<List<ExpBean>> data) {
                        hideLoadingView();
                        if(data.getCode()==200){
                            // The field is replaced by the server list, so later clicks index the
                            // same list the adapter shows.
                            expBeanList=data.getContent();
                            // Both branches set the data; only the single-entry case also adds a
                            // footer with that entry's traces.
                            if(expBeanList.size()>1){
                                adapter.setNewData(expBeanList);
                            }else{
                                //只有一个物流接口
                                adapter.setNewData(expBeanList);
                                // Guards the empty reply, where the adapter's empty view is shown
                                // instead of a footer.
                                if(!expBeanList.isEmpty()){
                                    adapter.setFooterView(getTraceList(expBeanList.get(0).LogisticsInfo));
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // On failure only the loading view is cleared; the list keeps whatever
                        // rows it had.
                        hideLoadingView();

                    }
                });
    }

    private ExpressDelListView getTraceList(List<ExpListBean> lists){
        ExpressDelListView v= new ExpressDelListView(ExpressActivity.this);
        v.setList(lists);
        // Nested scrolling is turned off so the footer list moves with the outer RecyclerView
        // instead of scrolling on its own.
        v.getRecycler().setNestedScrollingEnabled(false);
        return v;
    }

    //重新加载
    private View getEmpView(){
        View v=View.inflate(this, R.layout.express_empty_view,null);
        v.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                showLoadingView();
                getHttp();
            }
        });
        return v;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_exp;
    }
}
