/*
 * Shows a list of setting entries, one row per SetUpBeanX, each titled with getA_title(). A tap
 * anywhere on a row's mItem layout is passed to the OnRecyclerViewItemClickListener with that
 * row's position as it was when bound.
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
import com.galtavia.kuailv.bean.SetUpBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class SetUpAdapter extends RecyclerView.Adapter<SetUpAdapter.MyViewHolder> {

    private Context context;
    private List<SetUpBean.SetUpBeanX> list;
    /**
     * Stays null until set; rows bound while it is null get no click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public SetUpAdapter(Context context, List<SetUpBean.SetUpBeanX> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public SetUpAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SetUpAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SetUpAdapter.MyViewHolder holder, final int position) {
        holder.mTitle.setText(list.get(position).getA_title());

        if (onRecyclerViewItemClickListener != null) {
            // The position captured here is the one at bind time, so it matches the list only as
            // long as the list changes through a full refresh.
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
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
        @BindView(R.id.item_setup_title)
        TextView mTitle;
        @BindView(R.id.setup_deposit)
        RelativeLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
