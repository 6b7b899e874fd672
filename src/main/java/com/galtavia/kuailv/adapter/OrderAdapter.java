/*
 * Shows one row per MyOrderBean with title, order number, creation time and status text, inflating
 * R.layout.item_order for each holder. Taps on the row body and on the delete view go to optional
 * listeners, together with the adapter position. The listeners are read while binding, so they
 * must be set before rows are bound, or the rows rebound afterwards, for taps to reach them. The
 * list reference is kept rather than copied, so a caller that changes it must notify the adapter.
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
import com.galtavia.kuailv.bean.MyOrderBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.MyViewHolder> {
    private Context context;
    private List<MyOrderBean> list;

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    /**
     * Receives the delete view's tap with the row position; the interface type is declared in
     * LeaseListAdapter.
     */
    public void setCancelClickListener(LeaseListAdapter.OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    private LeaseListAdapter.OnCancelClickListener cancelClickListener = null;

    public OrderAdapter(Context context, List<MyOrderBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the root's layout params are resolved.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // RecyclerView passes a position from 0 to getItemCount()-1, so a null list is never read
        // here because its count is 0.
        final MyOrderBean data = list.get(position);
        holder.mTitle.setText(data.getOrder_name());
        holder.mNumber.setText(data.getOrder_sn());
        holder.mTime.setText(data.getCreatetime());
        holder.mState.setText(data.getOrder_statusms());
        // Hidden on every bind, whatever the row's data.
        holder.mDel.setVisibility(View.GONE);
        // With no listener set, no click handler is attached here; otherwise the handler reports
        // the position captured at bind time.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
        if (cancelClickListener != null){
            holder.mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelClickListener.onCancelClick(v,position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: null gives 0 rows and onBindViewHolder is not called.
        return list != null ? list.size() : 0;
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to its OrderAdapter; the fields
     * are package-private so the binding class in this package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_order_title)
        TextView mTitle;

        @BindView(R.id.item_order_state)
        TextView mState;

        @BindView(R.id.item_order_number)
        TextView mNumber;

        @BindView(R.id.item_order_time)
        TextView mTime;

        @BindView(R.id.item_order_del)
        TextView mDel;

        @BindView(R.id.item_order)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Assigns the @BindView fields from the inflated row before the holder reaches
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }
}
