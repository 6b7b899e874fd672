/*
 * A RecyclerView adapter over a list of WalletListDataBean. Each row is inflated from item_credit
 * and its views are found once through MyViewHolder. On each bind the row is refilled with the
 * record's getMiaoshu, getCreatetime and getAdd_money values.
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
import com.galtavia.kuailv.bean.WalletListDataBean;

import java.util.List;

/**
 * Credit and balance records (CreditActivity, BalanceDetailActivity): reason, change and time per row.
 */
public class CreditAdapter extends RecyclerView.Adapter<CreditAdapter.MyViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied. Changes to the caller's list show only after the adapter is
     * notified.
     */
    private List<WalletListDataBean> list;

    public CreditAdapter(Context context, List<WalletListDataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_credit, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Only reached for positions 0 to size - 1, and only when getItemCount is positive, so
        // list is non-null here.
        WalletListDataBean data = list.get(position);
        // All three views are set on every bind, so a recycled holder never keeps text from an
        // earlier record.
        holder.mTitle.setText(data.getMiaoshu());
        holder.mTime.setText(data.getCreatetime());
        holder.mNumber.setText(data.getAdd_money());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows; 5 records give 5 rows, bound at positions 0 to 4.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_credit_title)
        TextView mTitle;
        @BindView(R.id.item_credit_time)
        TextView mTime;
        @BindView(R.id.item_credit_number)
        TextView mNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs once per holder, so the three view lookups are not repeated on each bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
