/*
 * Hosts the purchase-request list: the layout supplies a DemandListView, and initView looks it up
 * and calls refreshLoading, which starts its paged requests.
 */
package com.alrovio.tf.main.page_min.demand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;

/**
 * The user's purchase requests (我的求购).
 */
public class DemandListActivity extends BaseXActivity {

    private DemandListView demand_list_view;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DemandListActivity.class));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我的求购");
    }

    @Override
    protected void initView() {
        super.initView();
        demand_list_view = findViewById(R.id.demand_list_view);
        // Without this call the list stays empty, since the view itself drives all later paging.
        demand_list_view.refreshLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_demand_list;
    }
}
