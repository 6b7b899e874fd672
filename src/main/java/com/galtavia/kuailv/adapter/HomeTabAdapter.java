/*
 * Shows one row per element of a raw list in a RecyclerView and wires a click on each row's
 * container to the registered listener. The list is read only for the row count, so its element
 * type does not matter here.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.MyViewHolder> {

    private Context context;
    private List list;
    /**
     * Must be set before rows are bound, because a row bound while it is null gets no click
     * handler from this adapter.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public HomeTabAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to parent itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size():0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_tab_iv)
        ImageView mIv;
        @BindView(R.id.item_home_tab)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
