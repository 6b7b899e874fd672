/*
 * Lists coupons in a RecyclerView and writes four getter values of each coupon into its row. Taps
 * on the row container go to the click listener with the row's position, if one was registered
 * before binding. The listener is read at bind time, so registering it later affects only rows
 * bound afterwards. A null list shows as empty.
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
import com.galtavia.kuailv.bean.CouponBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {
    private Context context;
    private List<CouponBean> list;
    /**
     * Stays null until the setter is called, and while null, rows get no click handler.
     */
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }


    public CouponAdapter(Context context, List<CouponBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public CouponAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CouponAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_coupon,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull CouponAdapter.MyViewHolder holder, int position) {
        CouponBean data = list.get(position);
        // Field names do not match the getters: mType shows getMiaoshu and mState shows
        // getLeixing.
        holder.mName.setText(data.getYouhui_name());
        holder.mType.setText(data.getMiaoshu());
        holder.mTime.setText(data.getYouxiaoqi());
        holder.mState.setText(data.getLeixing());
        // Checked at every bind. A recycled row bound with no listener keeps any handler set on it
        // earlier.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at this bind, so a tap on the first row passes
                    // 0.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero coupons.
        return list != null ? list.size() : 0;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_coupon_name)
        TextView mName;
        @BindView(R.id.item_coupon_type)
        TextView mType;
        @BindView(R.id.item_coupon_time)
        TextView mTime;
        @BindView(R.id.item_coupon_state)
        TextView mState;
        @BindView(R.id.item_coupon)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
