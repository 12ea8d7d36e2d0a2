// Stand-in for the com.enjoy.xbase library's BaseListFragment, written for this project: a RecyclerView list in a
// SmartRefreshLayout. Pages count from 0: requestData(page) asks for one, setRequestData(page, list) brings it
// (null is a failure; page 0 replaces the rows, later pages append; an empty page ends load-more).
// An optional header (onCreateTopView) sits above the rows, the empty view (createRefreshEmptyView) replaces them.
package com.enjoy.xbase.ui.old;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListFragment extends Fragment {
    private static final int TOP = Integer.MIN_VALUE, EMPTY = Integer.MIN_VALUE + 1;

    final List<Object> data = new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View topView, emptyView;
    boolean loaded;
    private int page;

    final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public int getItemCount() {
            return top() + (emptyShown() ? 1 : data.size());
        }

        @Override
        public int getItemViewType(int position) {
            if (position < top()) return TOP;
            return emptyShown() ? EMPTY : getRvItemViewType(position - top());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TOP || viewType == EMPTY) {
                View v = viewType == TOP ? topView : emptyView;
                if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
                return new RecyclerView.ViewHolder(v) {
                };
            }
            return onCreateRvViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = getItemViewType(position);
            if (type != TOP && type != EMPTY) onBindRvViewHolder(holder, position - top());
        }
    };

    private int top() {
        return topView != null ? 1 : 0;
    }

    private boolean emptyShown() {
        return loaded && data.isEmpty() && emptyView != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        refreshLayout = new SmartRefreshLayout(getContext());
        refreshLayout.setBackgroundColor(getBackgroundColor());
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        topView = onCreateTopView(recyclerView);
        emptyView = createRefreshEmptyView(recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshContent(recyclerView);
        TextView footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setText("正在加载…");
        refreshLayout.setRefreshFooter(new RefreshFooterWrapper(footer));
        refreshLayout.setEnableRefresh(canRefresh());
        refreshLayout.setEnableLoadMore(canLoadmore());
        refreshLayout.setOnRefreshListener(layout -> requestData(0));
        refreshLayout.setOnLoadMoreListener(layout -> requestData(page + 1));
        initView();
        requestData(0);
        return refreshLayout;
    }

    protected void initView() {
    }

    /** Asks for one page (from 0); the answer comes back through setRequestData. */
    protected void requestData(int page) {
    }

    protected void setRequestData(int page, List<?> list) {
        loaded = true;
        if (list != null) {
            if (page == 0) data.clear();
            data.addAll(list);
            this.page = page;
        }
        adapter.notifyDataSetChanged();
        if (refreshLayout == null) return;
        boolean noMore = list != null && list.isEmpty();
        if (page == 0) refreshLayout.finishRefresh(0, list != null, noMore);
        else refreshLayout.finishLoadMore(0, list != null, noMore);
    }

    protected boolean canRefresh() {
        return false;
    }

    protected boolean canLoadmore() {
        return false;
    }

    /** Shown in place of the rows when a load brings none; null for no empty view. */
    protected View createRefreshEmptyView(ViewGroup parent) {
        return null;
    }

    /** A header above the rows; null for none. */
    protected View onCreateTopView(ViewGroup parent) {
        return null;
    }

    protected int getBackgroundColor() {
        return Color.WHITE;
    }

    protected void setDataViewBackgroundColor(int color) {
        recyclerView.setBackgroundColor(color);
    }

    protected int getRvItemViewType(int position) {
        return 0;
    }

    protected abstract RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position);

    protected Object getData(int position) {
        return data.get(position);
    }
}
