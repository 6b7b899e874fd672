/*
 * Shows one card per MyOrderBean, with eight text fields copied from the bean on each bind. Only
 * the phone text is clickable. When a listener was registered before binding, a tap on it reports
 * the row's position, which the owner can use to look the order up in the list it passed in. The
 * adapter keeps that list reference and reads it on every bind and count.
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
import com.galtavia.kuailv.bean.MyOrderBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class MerchantsOrderAdapter extends RecyclerView.Adapter<MerchantsOrderAdapter.MyViewHolder> {

    private Context context;
    private List<MyOrderBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public MerchantsOrderAdapter(Context context, List<MyOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mer_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Read once into data so all eight setText calls use the same element.
        MyOrderBean data = list.get(position);
        holder.mTitle.setText(data.getOrder_name());
        holder.mType.setText(data.getDianchi_xinghao());
        holder.mState.setText(data.getOrder_statusms());
        holder.mOrderNumber.setText(data.getOrder_sn());
        holder.mTime.setText(data.getCreatetime());
        // The getDianchi_bianhao string must not be null. Each comma becomes a line break, so
        // "A1,A2" shows as two lines.
        holder.mNumber.setText(data.getDianchi_bianhao().replace(",", "\n"));
        holder.mCycle.setText(data.getDianchi_yue());
        holder.mPhone.setText(data.getUser_tel());

        // Only mPhone gets a handler, so the rest of the card is not clickable through this
        // adapter.
        if (onRecyclerViewItemClickListener != null) {
            holder.mPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback gets the phone TextView as v and the bind-time position.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_mar_order_title)
        TextView mTitle;
        @BindView(R.id.item_mar_order_state)
        TextView mState;
        @BindView(R.id.item_mar_order_order_number)
        TextView mOrderNumber;
        @BindView(R.id.item_mar_order_time)
        TextView mTime;
        @BindView(R.id.item_mar_order_type)
        TextView mType;
        @BindView(R.id.item_mar_order_number)
        TextView mNumber;
        @BindView(R.id.item_mar_order_cycle)
        TextView mCycle;
        @BindView(R.id.item_mar_order_phone)
        TextView mPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
