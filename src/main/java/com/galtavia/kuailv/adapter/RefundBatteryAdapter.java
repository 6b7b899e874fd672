/*
 * Shows refund batteries in groups, where each outer row displays a group title and hosts its own
 * inner list driven by a RefundBatteryItemAdapter. Plus and minus taps from the inner adapter are
 * forwarded to the outer listeners with the group's position added, so callers learn both which
 * group and which item was tapped. Listeners must be set before rows are bound, because binding is
 * when they are attached to the inner adapter.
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
import com.galtavia.kuailv.bean.RefundBatteryBean;
import com.galtavia.kuailv.bean.RefundBatteryItemBean;
import com.galtavia.kuailv.view.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RefundBatteryAdapter extends RecyclerView.Adapter<RefundBatteryAdapter.MyViewHolder> {

    private Context context;
    private List<RefundBatteryBean> list;
    /**
     * Holds only the inner adapter created by the most recent bind; each row's own inner adapter
     * lives on that row's recycler.
     */
    private RefundBatteryItemAdapter adapter;
    private OnAddNumberClickListener onAddNumberClickListener = null;
    private OnSubtractNumberClickListener onSubtractNumberClickListener = null;

    public RefundBatteryAdapter(Context context, List<RefundBatteryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAddNumberClickListener(OnAddNumberClickListener onAddNumberClickListener) {
        this.onAddNumberClickListener = onAddNumberClickListener;
    }

    public void setOnSubtractNumberClickListener(OnSubtractNumberClickListener onSubtractNumberClickListener) {
        this.onSubtractNumberClickListener = onSubtractNumberClickListener;
    }

    @NonNull
    @Override
    public RefundBatteryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundBatteryAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_battery, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundBatteryAdapter.MyViewHolder holder, final int position) {
        holder.mTitle.setText(list.get(position).getClass_title());
        // The inner items are copied into a new list, so the inner adapter works on its own list.
        // getDianchi_list() must not return null, since addAll would throw.
        List<RefundBatteryItemBean> data = new ArrayList<>();
        data.addAll(list.get(position).getDianchi_list());
        adapter = new RefundBatteryItemAdapter(context, data);
        // A fresh layout manager and adapter are set on every bind, so a recycled row always shows
        // the items of its new group.
        holder.mRecycler.setLayoutManager(new LinearLayoutManager(context));
        holder.mRecycler.setAdapter(adapter);

        if (onAddNumberClickListener != null){
            adapter.setAddNumberClickListener(new RefundBatteryItemAdapter.AddNumberClickListener() {
                @Override
                public void AddNumber(View view, int item) {
                    // Example: tapping plus on item 2 of group 1 calls OnAddNumber(view, 1, 2).
                    // The position used is the value captured at bind time.
                    onAddNumberClickListener.OnAddNumber(view, position, item);
                }
            });
        }

        if (onSubtractNumberClickListener != null){
            adapter.setSubtractNumberClickListener(new RefundBatteryItemAdapter.SubtractNumberClickListener() {
                @Override
                public void SubtractNumber(View view, int item) {
                    onSubtractNumberClickListener.OnSubtractNumber(view, position, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list != null ? list.size() : 0;
    }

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

    public interface OnAddNumberClickListener {
        void OnAddNumber(View v, int position, int item);
    }

    public interface OnSubtractNumberClickListener {
        void OnSubtractNumber(View v, int position, int item);
    }
}
