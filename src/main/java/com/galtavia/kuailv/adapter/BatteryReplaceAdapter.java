/*
 * Shows BatteryReplaceBean records in a RecyclerView by copying five getter values of each record
 * into its row's text views. Rows have no click or long-click handling. The list given to the
 * constructor is read at each bind, and a null list shows as empty.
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
import com.galtavia.kuailv.bean.BatteryReplaceBean;

import java.util.List;

public class BatteryReplaceAdapter extends RecyclerView.Adapter<BatteryReplaceAdapter.MyViewHolder> {
    private Context context;
    private List<BatteryReplaceBean> list;


    public BatteryReplaceAdapter(Context context, List<BatteryReplaceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false keeps the parent's layout params but leaves attaching the row to
        // RecyclerView.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_replace, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so get stays in range while the list
        // and the adapter's notifications agree.
        BatteryReplaceBean data = list.get(position);
        holder.mTitle.setText(data.getOrder_name());
        // Field names and getters do not pair by name: mNumber gets getMiaoshu and mType gets
        // getDianchi_xinghao.
        holder.mNumber.setText(data.getMiaoshu());
        holder.mOrderNumber.setText(data.getOrder_sn());
        holder.mTime.setText(data.getCreatetime());
        holder.mType.setText(data.getDianchi_xinghao());
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException.
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_replace_title)
        TextView mTitle;
        @BindView(R.id.item_replace_order_number)
        TextView mOrderNumber;
        @BindView(R.id.item_replace_time)
        TextView mTime;
        @BindView(R.id.item_replace_type)
        TextView mType;
        @BindView(R.id.item_replace_number)
        TextView mNumber;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
