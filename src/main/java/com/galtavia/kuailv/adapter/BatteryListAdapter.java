/*
 * A RecyclerView adapter whose row count comes from the list it is handed. Each row is inflated
 * from item_battery_list and its TextViews are looked up once in MyViewHolder. onBindViewHolder
 * writes nothing, so a recycled holder is shown unchanged.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;

import java.util.List;

/**
 * Battery rows whose items are never read (the callers fill the list with placeholders), so the list
 * only fixes the row count and the rows keep their inflated text.
 */
public class BatteryListAdapter extends RecyclerView.Adapter<BatteryListAdapter.MyViewHolder> {

    /**
     * Used only to get a LayoutInflater in onCreateViewHolder.
     */
    private Context context;
    /**
     * Raw List: only its size is read, in getItemCount.
     */
    private List list;

    public BatteryListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches the view itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_battery_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear and nothing throws; a list of 3 entries
        // gives 3 rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_battery_list_name)
        TextView mName;
        @BindView(R.id.item_battery_list_type)
        TextView mType;
        @BindView(R.id.item_battery_list_number)
        TextView mNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills mName, mType and mNumber once per holder, so later binds reuse these lookups.
            ButterKnife.bind(this, itemView);
        }
    }
}
