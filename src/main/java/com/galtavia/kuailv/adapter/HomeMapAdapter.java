/*
 * Shows a list of HomeListBean entries as rows of an image and a title in a RecyclerView. The
 * adapter keeps the caller's list reference, and both getItemCount and onBindViewHolder read it. A
 * listener set through the setter is attached while rows are bound and receives the clicked row's
 * position.
 */
package com.galtavia.kuailv.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.bean.HomeListBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class HomeMapAdapter extends RecyclerView.Adapter<HomeMapAdapter.MyViewHolder> {

    private Context context;
    private List<HomeListBean> list;
    /**
     * Null until the setter runs, and rows bound before then get no click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public HomeMapAdapter(Context context, List<HomeListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_map, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.mIv.setImageResource(list.get(position).getImage());
        holder.mTv.setText(list.get(position).getTitle());
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the row is bound, so a click reports the index the
                    // row had at its last bind.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return list != null ? list.size() : 0;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_iv)
        ImageView mIv;
        @BindView(R.id.item_home_tv)
        TextView mTv;
        @BindView(R.id.item_home)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
