/*
 * A list view group that shows logistics trace rows through ExpDelListAdapter, without paging.
 * setAdapter supplies an adapter that starts empty, and setList pushes a whole list in one call
 * through simpleRequestData. ExpressActivity builds one in code for its footer, and
 * ExpressDelActivity finds one in its layout.
 */
package com.alrovio.tf.module.order;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovio.tf.base.xxbase.BaseLitsViewGroup;
import com.alrovio.tf.module.order.adapter.ExpDelListAdapter;
import com.alrovio.tf.module.order.adapter.ExpListBean;

import java.util.ArrayList;
import java.util.List;

public class ExpressDelListView extends BaseLitsViewGroup{
    public ExpressDelListView(Context context) {
        super(context);
    }

    public ExpressDelListView(Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpressDelListView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpressDelListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void httpRequestData(int mPage) {
        //没有分页的请求
    }

    @Override
    protected BaseQuickAdapter setAdapter() {
        return new ExpDelListAdapter(new ArrayList<ExpListBean>());
    }

    public void setList(List<ExpListBean> list){
        // Each call hands over the complete list at once, so callers pass every trace together
        // rather than page by page.
        simpleRequestData(list,0,0);
    }
}
