/*
 * Lists the user's orders under five tabs. The tab titles also serve as status names for the list
 * rows and the detail screen. initView builds the tabs and initData selects the tab from the
 * intent. choose colours the chosen tab and passes its index to the list view, which reloads.
 * Tapping a row opens that order's detail screen.
 */
package com.alrovio.tf.module.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;
import com.alrovio.tf.tools.NoDoubleClickListener;

/**
 * The user's orders by status: a tab strip (全部 and the four statuses) over the chosen tab's paged list.
 */
public class OrderMangerActivity extends BaseXActivity {

    /** Tab titles; an order's status (1 to 4) names its tab. */
    static final String[] STATUS = {"全部", "待付款", "待完成", "已完成", "已取消"};

    private LinearLayout order_tabs;
    private OrderListView order_list_view;
    /**
     * Starts from the intent extra, with a default of 0 for 全部, and is updated on each choice.
     */
    private int tab;

    public static void start(Context context, int tab) {
        context.startActivity(new Intent(context, OrderMangerActivity.class).putExtra("tab", tab));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("我的订单");
        tab = getIntent().getIntExtra("tab", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        order_tabs = findViewById(R.id.order_tabs);
        order_list_view = findViewById(R.id.order_list_view);
        // One equal-width tab per STATUS entry, so a tab's child index equals its type; choose and
        // setType rely on that.
        for (int i = 0; i < STATUS.length; i++) {
            // index is copied to a final local so each listener keeps its own tab number.
            final int index = i;
            TextView tv = new TextView(this);
            tv.setText(STATUS[i]);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    choose(index);
                }
            });
            order_tabs.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The adapter is created by the list view itself, so the click handler is attached to it
        // rather than to this screen.
        order_list_view.getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean bean = (OrderBean) adapter.getData().get(position);
                OrderDetailActivity.start(OrderMangerActivity.this, bean.orderNumber);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The tabs must already exist at this point, since choose colours them by child index.
        choose(tab);
    }

    private void choose(int index) {
        tab = index;
        for (int i = 0; i < order_tabs.getChildCount(); i++) {
            ((TextView) order_tabs.getChildAt(i)).setTextColor(getColor(i == index ? R.color.C1 : R.color.mine_txt));
        }
        order_list_view.setType(index);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_manger;
    }
}
