package com.alrovio.tf.ui.activits;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrovio.tf.R;
import com.alrovio.tf.base.xxbase.BaseXActivity;

/**
 * A list of goods of the user's; type 2, the favourites (我的收藏), is the one there is. showTop shows the title bar.
 */
public class CommonListActivity extends BaseXActivity {

    private CollectListView collect_list_view;

    public static void start(Context context, int type, boolean showTop) {
        context.startActivity(new Intent(context, CommonListActivity.class).putExtra("showTop", showTop));
    }

    @Override
    protected void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(getIntent().getBooleanExtra("showTop", true));
        setTitleText("我的收藏");
    }

    @Override
    protected void initView() {
        super.initView();
        collect_list_view = findViewById(R.id.collect_list_view);
        collect_list_view.refreshLoading();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list;
    }
}
