/*
 * Lists battery groups, each row showing a class title above a nested list of
 * PurchaseBatteryItemBean entries drawn by a PurchaseBatteryItemAdapter. The inner adapter reports
 * a tap on an entry's add or subtract control with the entry index. This adapter adds its own row
 * position and hands both to the outer OnAddNumberClickListener or OnSubtractNumberClickListener.
 * Those listeners are read while binding, so set them before rows bind. The outer and inner
 * listener interfaces are declared in RefundBatteryAdapter and RefundBatteryItemAdapter.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.bean.PurchaseBatteryItemBean;
import com.galtavia.kuailv.bean.PurchaseBatteryListBean;
import com.galtavia.kuailv.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PurchaseBatteryAdapter extends RecyclerView.Adapter<PurchaseBatteryAdapter.MyViewHolder> {
    private Context context;
    private List<PurchaseBatteryListBean.PurchaseBatteryBean> list;

    private RefundBatteryAdapter.OnAddNumberClickListener onAddNumberClickListener = null;

    private RefundBatteryAdapter.OnSubtractNumberClickListener onSubtractNumberClickListener = null;
    /**
     * Refers only to the inner adapter created for the most recently bound row; every bind
     * replaces it.
     */
    private PurchaseBatteryItemAdapter adapter;

    public PurchaseBatteryAdapter(Context context, List<PurchaseBatteryListBean.PurchaseBatteryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAddNumberClickListener(RefundBatteryAdapter.OnAddNumberClickListener onAddNumberClickListener) {
        this.onAddNumberClickListener = onAddNumberClickListener;
    }

    public void setOnSubtractNumberClickListener(RefundBatteryAdapter.OnSubtractNumberClickListener onSubtractNumberClickListener) {
        this.onSubtractNumberClickListener = onSubtractNumberClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_battery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PurchaseBatteryListBean.PurchaseBatteryBean data = list.get(position);
        holder.mTitle.setText(data.getClass_title());
        // Copies the group's entries into a new list, so the inner adapter holds its own list
        // object; a null getDianchi_list would make addAll throw NullPointerException.
        List<PurchaseBatteryItemBean> li  = new ArrayList<>();
        li.addAll(data.getDianchi_list());
        // A new inner adapter and layout manager are made on every bind, so a recycled holder
        // drops the entries it showed before.
        adapter = new PurchaseBatteryItemAdapter(context,li);
        holder.mRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.mRecycler.setAdapter(adapter);
        if (onAddNumberClickListener != null){
            adapter.setAddNumberClickListener(new RefundBatteryItemAdapter.AddNumberClickListener() {
                @Override
                public void AddNumber(View view, int item) {
                    // Maps the inner index to the outer pair: tapping add on entry 1 of the group
                    // at row 3 calls OnAddNumber(view, 3, 1).
                    onAddNumberClickListener.OnAddNumber(view,position,item);
                }
            });
        }

        if (onSubtractNumberClickListener != null){
            adapter.setSubtractNumberClickListener(new RefundBatteryItemAdapter.SubtractNumberClickListener() {
                @Override
                public void SubtractNumber(View view, int item) {
                    // Same mapping for subtract; the inner adapter calls this only when that
                    // entry's buy count is not zero.
                    onSubtractNumberClickListener.OnSubtractNumber(view,position,item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_battery_title)
        TextView mTitle;
        @BindView(R.id.item_purchase_battery_recycler)
        CustomRecyclerView mRecycler;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
