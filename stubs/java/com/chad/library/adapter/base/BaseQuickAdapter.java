// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, written for this project: rows from one
// layout bound by convert(), item and child clicks, an empty view (shown while there is no data) and a footer.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Unlike the library's 2.x adapter, this stub has no header views, load-more view or item
 * animation. Its count is the data plus an optional footer, or a single row while the empty view
 * shows.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY = -101, FOOTER = -102;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    protected Context mContext;
    private final int mLayoutResId;
    protected List<T> mData;
    private FrameLayout emptyLayout, footerLayout;
    private OnItemClickListener itemClick;
    OnItemChildClickListener childClick;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /**
     * This stub redraws every row with notifyDataSetChanged, whereas the library's 2.x
     * addData(Collection) announces only the inserted range.
     */
    public void addData(Collection<? extends T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyLayout = wrap(emptyLayout, view, ViewGroup.LayoutParams.MATCH_PARENT);
        notifyDataSetChanged();
    }

    public void setFooterView(View view) {
        footerLayout = wrap(footerLayout, view, ViewGroup.LayoutParams.WRAP_CONTENT);
        notifyDataSetChanged();
    }

    private static FrameLayout wrap(FrameLayout box, View view, int height) {
        if (box == null) box = new FrameLayout(view.getContext());
        box.removeAllViews();
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        box.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return box;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClick = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClick = listener;
    }

    private boolean emptyShown() {
        return mData.isEmpty() && emptyLayout != null;
    }

    @Override
    public int getItemCount() {
        return emptyShown() ? 1 : mData.size() + (footerLayout != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return emptyShown() ? EMPTY : position >= mData.size() ? FOOTER : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == EMPTY || viewType == FOOTER) {
            view = viewType == EMPTY ? emptyLayout : footerLayout;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        }
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == 0) {
            view.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (itemClick != null && pos != RecyclerView.NO_POSITION) itemClick.onItemClick(this, v, pos);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == 0) convert(holder, mData.get(position));
    }
}
