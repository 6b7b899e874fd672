/*
 * Lists AMap input Tip objects in rows from item_search, showing each tip's name and district.
 * When a listener was set before binding, a click on the row layout passes the adapter position,
 * and the caller reads the chosen Tip from its own list.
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

import com.amap.api.services.help.Tip;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * Input tips of the search screen: name and district per row. A click reports the bound position.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held by reference; a fresh set of tips shows only after the caller replaces the contents and
     * notifies the adapter.
     */
    private List<Tip> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public SearchAdapter(Context context, List<Tip> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Same index as the caller's list, which is what lets the click position identify the tip.
        Tip data = list.get(position);
        holder.mName.setText(data.getName());
        // The district, not a full address, goes into mAddress.
        holder.mAddress.setText(data.getDistrict());
        // Checked on each bind; rows bound before the listener was set have no click handler.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at this bind.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_search_name)
        TextView mName;
        @BindView(R.id.item_search_address)
        TextView mAddress;
        @BindView(R.id.item_search)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
