/*
 * Lists battery items, one row each, showing the model from getDianchi_xinghao() and the current
 * count from getBuy_num(). Taps on the mJia and mJian images are reported to the two listener
 * interfaces with the row position. The adapter never changes the count itself, so the listener
 * has to update the data and refresh the list for a new number to appear.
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
import com.galtavia.kuailv.bean.RefundBatteryItemBean;

import java.util.List;

public class RefundBatteryItemAdapter extends RecyclerView.Adapter<RefundBatteryItemAdapter.MyViewHolder> {

    private Context context;
    private List<RefundBatteryItemBean> list;
    private AddNumberClickListener addNumberClickListener = null;
    private SubtractNumberClickListener subtractNumberClickListener = null;

    public RefundBatteryItemAdapter(Context context, List<RefundBatteryItemBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setAddNumberClickListener(AddNumberClickListener addNumberClickListener) {
        this.addNumberClickListener = addNumberClickListener;
    }

    public void setSubtractNumberClickListener(SubtractNumberClickListener subtractNumberClickListener) {
        this.subtractNumberClickListener = subtractNumberClickListener;
    }

    @NonNull
    @Override
    public RefundBatteryItemAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RefundBatteryItemAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_purchase_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RefundBatteryItemAdapter.MyViewHolder holder, final int position) {
        holder.mTitle.setText(list.get(position).getDianchi_xinghao());
        // Concatenating with an empty string turns the count into text; passing an int straight to
        // setText would be read as a string resource id.
        holder.mNumber.setText(list.get(position).getBuy_num() + "");

        // The click handlers are attached only when a listener was set before this bind; setting
        // one later has no effect on rows already bound.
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
                    // A minus tap is dropped when the count is already 0, so the listener is never
                    // asked to go below zero. For example, with buy_num 1 one tap is forwarded,
                    // and the next tap, once the data shows 0, is ignored.
                    if (list.get(position).getBuy_num() != 0)
                        subtractNumberClickListener.SubtractNumber(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list != null ? list.size() : 0;
    }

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

    public interface AddNumberClickListener {
        void AddNumber(View v, int position);
    }

    public interface SubtractNumberClickListener {
        void SubtractNumber(View v, int position);
    }


}
