/*
 * Shows the full trace list of one logistics entry on its own screen. start puts the list into the
 * Intent as a Serializable extra, and initCreate reads it back into Traces. initView then hands
 * that list to the ExpressDelListView from the layout.
 */
package com.alrovio.tf.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.module.order.adapter.ExpListBean;

import java.io.Serializable;
import java.util.List;

public class ExpressDelActivity extends BaseXActivity{

    private List<ExpListBean> Traces;
    private ExpressDelListView exp_list_view;


    public static void start(Context context, List<ExpListBean> Traces) {
        Intent starter = new Intent(context, ExpressDelActivity.class);
        // Because of this cast, the List passed in must be serializable at runtime, such as an
        // ArrayList; otherwise it throws ClassCastException.
        starter.putExtra("Traces", (Serializable) Traces);
        context.startActivity(starter);
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("物流详情");
        // Unchecked cast of the extra; getSerializableExtra returns null if the activity was
        // started without it.
        Traces= (List<ExpListBean>) getIntent().getSerializableExtra("Traces");
    }

    @Override
    protected void initView() {
        super.initView();
        exp_list_view=findViewById(R.id.exp_list_view);
        // Relies on initCreate having filled Traces before initView runs.
        exp_list_view.setList(Traces);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_del;
    }
}
