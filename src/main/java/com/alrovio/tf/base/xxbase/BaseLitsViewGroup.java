package com.alrovio.tf.base.xxbase;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * A paged list: pull-to-refresh and load-more around a RecyclerView, with a loading overlay. The
 * subclass requests a page in httpRequestData and hands the answer to simpleRequestData.
 */
public abstract class BaseLitsViewGroup extends FrameLayout {
    private SmartRefreshLayout base_refresh;
    private RecyclerView base_recycler;
    private View base_loading;
    private BaseQuickAdapter adapter;
    /** The last page loaded. */
    private int page = 1;

    public BaseLitsViewGroup(Context context) {
        this(context, null);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseLitsViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.base_list_view, this);
        base_refresh = findViewById(R.id.base_refresh);
        base_recycler = findViewById(R.id.base_recycler);
        base_loading = findViewById(R.id.base_loading);
        base_loading.setBackgroundColor(setLoading_bg());
        adapter = setAdapter();
        base_recycler.setLayoutManager(new LinearLayoutManager(context));
        base_recycler.setAdapter(adapter);
        base_refresh.setEnableRefresh(isRefresh());
        base_refresh.setEnableLoadMore(false);
        base_refresh.setEnableAutoLoadMore(isAutoLoadMore());
        base_refresh.setOnRefreshListener(layout -> refresh());
        base_refresh.setOnLoadMoreListener(layout -> httpRequestData(page + 1));
    }

    protected abstract BaseQuickAdapter setAdapter();

    /** Requests the given page (1 is the first). */
    protected abstract void httpRequestData(int page);

    protected boolean isRefresh() {
        return false;
    }

    protected boolean isLoadMore() {
        return false;
    }

    protected boolean isAutoLoadMore() {
        return false;
    }

    /** The loading overlay's colour. */
    protected int setLoading_bg() {
        return Color.WHITE;
    }

    /** Shows the loading overlay and requests the first page. */
    public void refreshLoading() {
        showLoadingView();
        refresh();
    }

    public void refresh() {
        httpRequestData(1);
    }

    /**
     * Page 1 (or less) replaces the rows, a later page appends them; load-more stays on while
     * page < lastPage.
     */
    public void simpleRequestData(List list, int page, int lastPage) {
        this.page = page;
        if (page <= 1) adapter.setNewData(list);
        else {
            adapter.getData().addAll(list);
            adapter.notifyDataSetChanged();
        }
        base_refresh.setEnableLoadMore(isLoadMore() && page < lastPage);
        base_refresh.finishRefresh();
        base_refresh.finishLoadMore();
    }

    public void showLoadingView() {
        base_loading.setVisibility(VISIBLE);
    }

    public void hideLoadingView() {
        base_loading.setVisibility(GONE);
    }

    /** Hides the overlay and ends refresh and load-more. */
    public void hideLoading() {
        hideLoadingView();
        base_refresh.finishRefresh();
        base_refresh.finishLoadMore();
    }

    public BaseQuickAdapter getAdapter() {
        return adapter;
    }

    public RecyclerView getRecycler() {
        return base_recycler;
    }
}
