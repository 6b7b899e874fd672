/*
 * Shows one row per element of a raw list in a RecyclerView and wires a click on each row's
 * container to the registered listener with that row's position. The list is used only by
 * getItemCount, so the rows do not depend on its element type.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class MyBatteryAdapter extends RecyclerView.Adapter<MyBatteryAdapter.MyViewHolder> {

    private Context context;
    private List list;
    /**
     * Set it before the list is shown, because rows bound while it is null get no handler from
     * this adapter.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public MyBatteryAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // false keeps the inflater from attaching the row, because RecyclerView adds it to parent
        // during layout.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_battery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is fixed when the row is bound and stays the same until the row is
                    // bound again.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_my_battery_title)
        TextView mTitle;
        @BindView(R.id.item_my_battery_number)
        TextView mNumber;
        @BindView(R.id.item_my_battery)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
