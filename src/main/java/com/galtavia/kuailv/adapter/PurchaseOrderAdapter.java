/*
 * Shows one row per PurchaseOrderBean with order number, battery model, creation time, status name
 * and purchase quantity. A confirm view appears only for orders whose state string is "1". Its tap
 * goes to an optional OnSureButClickListenter with the row position. The listener is read while
 * binding, so it must be set before rows bind.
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

public class PurchaseOrderAdapter extends RecyclerView.Adapter<PurchaseOrderAdapter.MyViewHolder> {
    private Context context;
    private List<PurchaseOrderBean> list;
    /**
     * Null until set; while null, binding attaches no tap handler to the confirm view.
     */
    private OnSureButClickListenter onSureButClickListenter = null;

    public PurchaseOrderAdapter(Context context, List<PurchaseOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnSureButClickListenter(OnSureButClickListenter onSureButClickListenter) {
        this.onSureButClickListenter = onSureButClickListenter;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        PurchaseOrderBean data = list.get(position);
        holder.mOrder.setText(data.getOrder_sn());
        holder.mType.setText(data.getDianchi_xinghao());
        holder.mTime.setText(data.getCreatetime());
        holder.mState.setText(data.getOrder_ztname());
        // Prefixes the quantity with a multiplication sign, e.g. 3 becomes "×3".
        holder.mNumber.setText("×" + data.getCaigou_num());
        // Calling equals on the constant keeps a null state from throwing: null, "0" or "2" hide
        // the view and only "1" shows it. Both branches set visibility, so a recycled holder never
        // keeps the previous row's choice.
        if ("1".equals(data.getOrder_state())){
            holder.mSure.setVisibility(View.VISIBLE);
        }else {
            holder.mSure.setVisibility(View.GONE);
        }
        if (onSureButClickListenter != null){
            holder.mSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when this row was bound.
                    onSureButClickListenter.onButClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_order_order)
        TextView mOrder;
        @BindView(R.id.item_purchase_order_state)
        TextView mState;
        @BindView(R.id.item_purchase_order_number)
        TextView mNumber;
        @BindView(R.id.item_purchase_order_del)
        TextView mSure;
        @BindView(R.id.item_purchase_order_type)
        TextView mType;
        @BindView(R.id.item_purchase_order_time)
        TextView mTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for a tap on the confirm view; v is the tapped view and position is the row index
     * in the list given to the constructor.
     */
    public interface OnSureButClickListenter {
        void onButClick(View v,int position);
    }
}
