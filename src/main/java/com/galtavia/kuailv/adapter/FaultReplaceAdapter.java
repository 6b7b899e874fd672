/*
 * Lists FaultReplaceBean records in a RecyclerView and shows two getter values per row. Taps on
 * the row container go to the click listener with the row's position, if one was registered before
 * the row was bound. The constructor's list is read directly at bind time, and a null list counts
 * as empty.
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
import com.galtavia.kuailv.bean.FaultReplaceBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class FaultReplaceAdapter extends RecyclerView.Adapter<FaultReplaceAdapter.MyViewHolder> {
    private Context context;
    private List<FaultReplaceBean> list;
    /**
     * Null until the setter runs, which leaves rows without a click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    public FaultReplaceAdapter(Context context, List<FaultReplaceBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params but lets
        // RecyclerView attach it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fault,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FaultReplaceBean data = list.get(position);
        // mNumber shows getDianchi_bianhao and mType shows getDianchi_xinghao.
        holder.mNumber.setText(data.getDianchi_bianhao());
        holder.mType.setText(data.getDianchi_xinghao());
        // The listener is checked at every bind, so it should be set before the list is shown.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position from this bind, so a tap on the second row reports 1.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than a NullPointerException.
        return list != null ? list.size() : 0;
    }


    /**
     * ButterKnife.bind fills the three annotated fields from itemView when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fault_number)
        TextView mNumber;
        @BindView(R.id.item_fault_type)
        TextView mType;
        @BindView(R.id.item_fault)
        RelativeLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
