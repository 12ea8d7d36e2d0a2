/*
 * Stacks a fixed title over a RecyclerView of goods rows that uses the category page's adapter.
 * The caller supplies each page of goods through simpleRequestData, along with the refresh layout
 * to update. The caller can also read or set the page held here to decide what to ask for next.
 */
package com.alrovio.tf.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.bean.goods.Goods;
import com.alrovio.tf.main.page_cate.new_cate.adapter.NCateRightAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 为你推荐: the recommended goods, page by page.
 */
public class HomeButTjListView extends LinearLayout {
    private NCateRightAdapter adapter = new NCateRightAdapter(new ArrayList<Goods>());
    /**
     * Holds the last page passed to simpleRequestData or stored by setPage; it is 0 until either
     * is called.
     */
    private int page;

    public HomeButTjListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText("为你推荐");
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, 24, 0, 24);
        title.setTextColor(ContextCompat.getColor(context, R.color.C1));
        addView(title);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off, so the list does not take part in nested scrolling with
        // a parent.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
        addView(list);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Page 1 replaces the goods, a later page appends them; the layout's load-more stays on while
     * page < lastPage.
     */
    public void simpleRequestData(List<Goods> list, int page, int lastPage, RefreshLayout refreshLayout) {
        this.page = page;
        if (page <= 1)
            adapter.setNewData(list);
        else
            adapter.addData(list);
        // With lastPage 3, page 2 keeps load-more on and page 3 turns it off.
        refreshLayout.setEnableLoadMore(page < lastPage);
    }
}
