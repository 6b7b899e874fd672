/*
 * Lists CodeBean entries, each showing its code and type, with a cancel area on each row. Taps on
 * that area go to the OnCancelClickListener declared here, together with the tapped row's
 * position. The whole-row container is bound but gets no handler here. The adapter reads the
 * caller's list and the listener each time a row is bound.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.bean.CodeBean;

import java.util.List;

public class LeaseListAdapter extends RecyclerView.Adapter<LeaseListAdapter.MyViewHolder> {

    private Context context;
    private List<CodeBean> list;
    private OnCancelClickListener onCancelClickListener = null;

    /**
     * Elements must be CodeBean. The raw parameter is assigned without a check, so another element
     * type fails only when onBindViewHolder reads it.
     */
    public LeaseListAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_lease_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mNumber.setText(list.get(position).getCode());
        holder.mType.setText(list.get(position).getType());
        // A listener registered after rows are bound reaches those rows only when they are bound
        // again.
        if (onCancelClickListener != null) {
            holder.mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the bind-time index, which the owner can use to find the
                    // CodeBean in its own list.
                    onCancelClickListener.onCancelClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_lease_list_number)
        TextView mNumber;
        @BindView(R.id.item_lease_list_type)
        TextView mType;
        @BindView(R.id.item_lease_list_cancel)
        RelativeLayout mCancel;
        @BindView(R.id.item_lease_list)
        RelativeLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for the cancel area on each row; view is the area that was tapped.
     */
    public interface OnCancelClickListener {

        void onCancelClick(View view, int position);

    }
}
