/*
 * Shows DepositListBean records in a RecyclerView, and each row gets five getter values of its
 * record. Taps on the row container go to the click listener with the row's position, if one was
 * set before the row was bound. The context and list from the constructor are used as given, and a
 * null list gives zero rows.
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
import com.galtavia.kuailv.bean.DepositListBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class DepositAdapter extends RecyclerView.Adapter<DepositAdapter.MyViewHolder> {
    private Context context;
    private List<DepositListBean> list;
    /**
     * Null until the setter runs, and rows bound while it is null get no click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    public DepositAdapter(Context context, List<DepositListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public DepositAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the inflated row while keeping the parent's
        // layout params.
        return new DepositAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_deposit,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull DepositAdapter.MyViewHolder holder, int position) {
        DepositListBean data = list.get(position);
        // Getter-to-view mapping: mType gets getDianchi_xinghao, mPrice getYajing_price, mMonth
        // getDianchi_yue, mTime getCreatetime and mState getTixian_name.
        holder.mType.setText(data.getDianchi_xinghao());
        holder.mPrice.setText(data.getYajing_price());
        holder.mMonth.setText(data.getDianchi_yue());
        holder.mTime.setText(data.getCreatetime());
        holder.mState.setText(data.getTixian_name());
        // Read at bind time, so a listener set after rows appear takes effect only when those rows
        // are bound again.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value from this bind, so a tap on the fourth row reports 3.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_deposit_type)
        TextView mType;
        @BindView(R.id.item_deposit_price)
        TextView mPrice;
        @BindView(R.id.item_deposit_time)
        TextView mTime;
        @BindView(R.id.item_deposit_month)
        TextView mMonth;
        @BindView(R.id.item_deposit_state)
        TextView mState;
        @BindView(R.id.item_deposit)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
