// Stand-in for the com.enjoy.xbase library's DefaultLoadView, written for this project: a cover over the content
// that says loading, empty or failed (tap to retry), and goes away when the data is shown.
package com.enjoy.xbase.ui.load;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class DefaultLoadView extends FrameLayout {
    private final TextView text;
    private ILoadRefresh loadRefresh;
    private boolean failed;

    public DefaultLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (failed && loadRefresh != null) loadRefresh.onRefresh();
        });
    }

    public void setLoadRefresh(ILoadRefresh loadRefresh) {
        this.loadRefresh = loadRefresh;
    }

    private void show(String msg, boolean fail) {
        failed = fail;
        text.setText(msg);
        setVisibility(VISIBLE);
    }

    public void showLoad() {
        show("加载中...", false);
    }

    public void showEmpty() {
        show("暂无数据", false);
    }

    public void showFaill() {
        show("加载失败，点击重试", true);
    }

    public void showData() {
        setVisibility(GONE);
    }
}
