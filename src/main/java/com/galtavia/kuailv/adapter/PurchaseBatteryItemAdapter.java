/*
 * Shows the battery entries of one group, each with a model title and a buy count, and turns taps
 * on its two image controls into index callbacks. A tap on mJia calls AddNumber with the entry
 * index. A tap on mJian calls SubtractNumber only while that entry's count is not zero. The
 * adapter only reports taps and never changes a count itself, so the receiver must update the bean
 * and refresh the list for a new count to show.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.bean.PurchaseBatteryItemBean;

import java.util.List;

public class PurchaseBatteryItemAdapter extends RecyclerView.Adapter<PurchaseBatteryItemAdapter.MyViewHolder> {
    private Context context;
    private List<PurchaseBatteryItemBean> list;

    /**
     * Interface types are declared in RefundBatteryItemAdapter; both stay null until set, and
     * while null, binding attaches no handler for them.
     */
    private RefundBatteryItemAdapter.AddNumberClickListener addNumberClickListener = null;
    private RefundBatteryItemAdapter.SubtractNumberClickListener subtractNumberClickListener = null;

    public PurchaseBatteryItemAdapter(Context context, List<PurchaseBatteryItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAddNumberClickListener(RefundBatteryItemAdapter.AddNumberClickListener addNumberClickListener) {
        this.addNumberClickListener = addNumberClickListener;
    }

    public void setSubtractNumberClickListener(RefundBatteryItemAdapter.SubtractNumberClickListener subtractNumberClickListener) {
        this.subtractNumberClickListener = subtractNumberClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mTitle.setText(list.get(position).getDianchi_xinghao());
        // Appending "" turns the count into text, e.g. 2 becomes "2"; passing the int alone would
        // make setText treat it as a string resource id.
        holder.mNumber.setText(list.get(position).getBuy_num() + "");
        if (addNumberClickListener != null) {
            holder.mJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addNumberClickListener.AddNumber(v, position);
                }
            });
        }
        if (subtractNumberClickListener != null) {
            holder.mJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the count at tap time, not at bind time: a count of 0 suppresses the
                    // callback, and a count of 1 lets it through.
                    if (list.get(position).getBuy_num() != 0){
                        subtractNumberClickListener.SubtractNumber(v, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 entries.
        return list != null ? list.size() : 0;
    }

    /**
     * Fields are package-private so the binding class in this package can set them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_purchase_item_title)
        TextView mTitle;
        @BindView(R.id.item_purchase_item_jian)
        ImageView mJian;
        @BindView(R.id.item_purchase_item_number)
        TextView mNumber;
        @BindView(R.id.item_purchase_item_jia)
        ImageView mJia;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
