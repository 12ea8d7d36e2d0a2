/*
 * Shows the flash-sale sessions as a row of cells, one per SeckillItem, each with its start time
 * and status. One cell is highlighted as the chosen one. Tapping a cell makes it the choice,
 * redraws every cell and then reports the position to the registered listener.
 */
package com.alrovio.tf.module.activits.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovio.tf.R;
import com.alrovio.tf.bean.common.SeckillItem;

import java.util.List;

/** The flash-sale sessions strip: each session's start time and status; the chosen one is marked. */
public class SeckillTopAdapter extends RecyclerView.Adapter<SeckillTopAdapter.Holder> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context mContext;
    private final List<SeckillItem> list;
    /**
     * Index of the highlighted cell; it starts at 0, so the first session is marked until
     * setChoice is called.
     */
    private int choice;
    private OnItemClickListener listener;

    public SeckillTopAdapter(Context mContext, List<SeckillItem> list) {
        this.mContext = mContext;
        this.list = list;
    }

    public void setChoice(int choice) {
        this.choice = choice;
        // Rebinds every row, not just the old and new choice, so the previous highlight is cleared
        // as well.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_activits_seckill_top, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SeckillItem item = list.get(position);
        // Characters 11 to 15 of the start time, which is HH:mm when the text is laid out as
        // yyyy-MM-dd HH:mm:ss; shorter text throws.
        holder.tv_time.setText(item.getStartTime().substring(11, 16));
        // Status 0 reads ended, 1 reads selling, and any other value reads coming soon.
        holder.tv_status.setText(item.getStatus() == 0 ? "已结束" : item.getStatus() == 1 ? "抢购中" : "即将开始");
        holder.itemView.setBackgroundResource(position == choice ? R.color.C1 : R.color.transparent);
        // The listener is used without a null check, so setOnItemClickListener has to be called
        // before any row is tapped.
        holder.itemView.setOnClickListener(v -> {
            setChoice(position);
            listener.onItemClick(position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_status;

        Holder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_status = view.findViewById(R.id.tv_status);
        }
    }
}
