/*
 * Inflates a titled menu block and fills its RecyclerView with a four-column grid of MenuItem
 * cells, each a label and an icon. The constructor taking only context and attrs fixes the title
 * and the INIData.getMinCenter entries; the package-private one lets subclasses pass their own
 * title and list. The adapter sits in a protected field returned by getMyAdapter.
 */
package com.alrovio.tf.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alrovio.tf.R;
import com.alrovio.tf.main.page_min.min.INIData;
import com.alrovio.tf.main.page_min.min.bean.MenuItem;

import java.util.List;

/**
 * A titled grid of menu entries; this one holds INIData.getMinCenter.
 */
public class MinCenterView extends LinearLayout {
    protected BaseQuickAdapter<MenuItem, BaseViewHolder> adapter;

    public MinCenterView(Context context, AttributeSet attrs) {
        this(context, attrs, "我的服务", INIData.getMinCenter());
    }

    MinCenterView(Context context, AttributeSet attrs, String title, List<MenuItem> menus) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches view_min_menu's children here, which is why the
        // findViewById calls below find them.
        inflate(context, R.layout.view_min_menu, this);
        ((TextView) findViewById(R.id.tv_menu_title)).setText(title);
        RecyclerView rv_menu = findViewById(R.id.rv_menu);
        adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.item_min_menu, menus) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setText(R.id.tv_name, item.menuName).setImageResource(R.id.iv_icon, item.icon);
            }
        };
        // Four columns: e.g. six entries lay out as a row of four and a row of two.
        rv_menu.setLayoutManager(new GridLayoutManager(context, 4));
        rv_menu.setAdapter(adapter);
    }

    public BaseQuickAdapter getMyAdapter() {
        return adapter;
    }
}
