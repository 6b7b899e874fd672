/*
 * Shows a read-only list of orders, where each row displays the order number, model, creation
 * time, state name and quantity of one PurchaseOrderBean. No click handling is set up, and the
 * row's mSure view is hidden on every bind.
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
import com.galtavia.kuailv.bean.PurchaseOrderBean;

import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter<RefundOrderAdapter.MyViewHolder> {

    private Context context;
    private List<PurchaseOrderBean> list;

    /**
     * The list is taken as a raw List and stored as List<PurchaseOrderBean>, so a list holding
     * anything else fails with a ClassCastException only when a row is bound.
     */
    public RefundOrderAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RefundOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundOrderAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundOrderAdapter.MyViewHolder holder, int position) {
        PurchaseOrderBean data = list.get(position);
        holder.mOrder.setText(data.getOrder_sn());
        holder.mType.setText(data.getDianchi_xinghao());
        holder.mTime.setText(data.getCreatetime());
        holder.mState.setText(data.getOrder_ztname());
        // The quantity is prefixed with a multiplication sign; for example, a caigou_num of 3
        // shows as ×3.
        holder.mNumber.setText("×" + data.getCaigou_num());
        // Hiding the view on every bind keeps recycled rows from showing it.
        holder.mSure.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_order_order)
        TextView mOrder;
        @BindView(R.id.item_purchase_order_state)
        TextView mState;
        @BindView(R.id.item_purchase_order_type)
        TextView mType;
        @BindView(R.id.item_purchase_order_time)
        TextView mTime;
        @BindView(R.id.item_purchase_order_number)
        TextView mNumber;
        @BindView(R.id.item_purchase_order_del)
        TextView mSure;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
