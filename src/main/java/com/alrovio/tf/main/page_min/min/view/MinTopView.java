/*
 * Builds the head of the mine page from view_min_top: a name line, a messages icon, an all-orders
 * link, a four-column grid of order shortcuts from INIData.getMinTop and a four-column grid of
 * asset figures from INIData.getMinZc. It binds no listeners itself; the getters expose the two
 * adapters and the two views to the owner. setData fills the name from a User, and setZcData
 * rewrites each asset's value in place from an AssetsBean and redraws that grid.
 */
package com.alrovio.tf.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.bean.user.AssetsBean;
import com.alrovio.tf.bean.user.User;
import com.alrovio.tf.main.page_min.min.INIData;
import com.alrovio.tf.main.page_min.min.bean.AssetsItem;
import com.alrovio.tf.main.page_min.min.bean.MinTopBean;
import com.alrovio.tf.module.means.MeansActivity;

/**
 * The head of the mine page: the user's name, the messages icon, the four assets and the order shortcuts.
 */
public class MinTopView extends LinearLayout {
    private TextView tv_min_name, tv_min_order_all;
    private View iv_min_msg;
    /**
     * Draws each MinTopBean's name and icon only; the bean's badge view is not touched by this
     * adapter.
     */
    private BaseQuickAdapter<MinTopBean, BaseViewHolder> orderAdapter;
    private BaseQuickAdapter<AssetsItem, BaseViewHolder> zcAdapter;

    public MinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_min_top, this);
        tv_min_name = findViewById(R.id.tv_min_name);
        tv_min_order_all = findViewById(R.id.tv_min_order_all);
        iv_min_msg = findViewById(R.id.iv_min_msg);
        RecyclerView rv_min_order = findViewById(R.id.rv_min_order);
        RecyclerView rv_min_zc = findViewById(R.id.rv_min_zc);
        orderAdapter = new BaseQuickAdapter<MinTopBean, BaseViewHolder>(R.layout.item_min_menu, INIData.getMinTop(context)) {
            @Override
            protected void convert(BaseViewHolder helper, MinTopBean item) {
                helper.setText(R.id.tv_name, item.name).setImageResource(R.id.iv_icon, item.icon);
            }
        };
        zcAdapter = new BaseQuickAdapter<AssetsItem, BaseViewHolder>(R.layout.item_min_zc, INIData.getMinZc()) {
            @Override
            protected void convert(BaseViewHolder helper, AssetsItem item) {
                helper.setText(R.id.tv_value, item.value).setText(R.id.tv_name, item.menuName);
            }
        };
        rv_min_order.setLayoutManager(new GridLayoutManager(context, 4));
        rv_min_order.setAdapter(orderAdapter);
        rv_min_zc.setLayoutManager(new GridLayoutManager(context, 4));
        rv_min_zc.setAdapter(zcAdapter);
    }

    public BaseQuickAdapter getOrderAdapter() {
        return orderAdapter;
    }

    public View getOrderAll() {
        return tv_min_order_all;
    }

    public BaseQuickAdapter getZcAdapter() {
        return zcAdapter;
    }

    public View getMsgView() {
        return iv_min_msg;
    }

    public void setData(User user) {
        tv_min_name.setText(user.name);
    }

    public void setZcData(AssetsBean bean) {
        // Each item keeps its type, and MeansActivity.getAmount turns the bean and that type into
        // the text shown; the items are changed in place, so the adapter's list stays the same
        // object.
        for (AssetsItem item : zcAdapter.getData()) item.value = MeansActivity.getAmount(bean, item.type);
        // Needed because only fields inside existing items changed, which the adapter cannot see
        // on its own.
        zcAdapter.notifyDataSetChanged();
    }
}
