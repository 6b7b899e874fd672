/*
 * Lists batteries as selectable cards showing title, model and daily price, with at most one card
 * highlighted: the row whose position equals the type field. Taps are reported through
 * OnRecyclerViewItemClickListener. Passing a position to setBackgroundColor moves the highlight
 * and rebinds every row, so the old card returns to the plain style.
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
import com.galtavia.kuailv.bean.BatteryBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class SureDetailAdapter extends RecyclerView.Adapter<SureDetailAdapter.MyViewHolder> {

    private Context context;
    private List<BatteryBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Index of the highlighted row. Starting at 0 means the first row is highlighted until
     * setBackgroundColor is called, and a value outside 0..size-1 highlights none.
     */
    private int type = 0;

    public SureDetailAdapter(Context context, List<BatteryBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public SureDetailAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SureDetailAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SureDetailAdapter.MyViewHolder holder, final int position) {
        BatteryBean data = list.get(position);
        holder.mName.setText(data.getDainchi_title());
        // The model and the price are shown with fixed text added before and after the values from
        // BatteryBean.
        holder.mType.setText("型号：" + data.getDianchi_xinghao());
        holder.mPrice.setText(data.getDay_price() + "元/天");

        // Both branches set the background and all three text colours, so a recycled card never
        // keeps the selected style. For example, after setBackgroundColor(2), row 2 gets the blue
        // shape with white name and model and a yellow price, while rows 0 and 1 get the white
        // shape with dark2 text and a blue price.
        if (type == position) {
            holder.mItem.setBackground(context.getResources().getDrawable(R.drawable.shape_bule_but10));
            holder.mName.setTextColor(context.getResources().getColor(R.color.white));
            holder.mType.setTextColor(context.getResources().getColor(R.color.white));
            holder.mPrice.setTextColor(context.getResources().getColor(R.color.yellow));
        } else {
            holder.mItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_but10));
            holder.mName.setTextColor(context.getResources().getColor(R.color.dark2));
            holder.mType.setTextColor(context.getResources().getColor(R.color.dark2));
            holder.mPrice.setTextColor(context.getResources().getColor(R.color.blue));
        }

        if (onRecyclerViewItemClickListener != null) {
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
        return list != null ? list.size() : 0;
    }

    public void setBackgroundColor(int type) {
        this.type = type;
        // notifyDataSetChanged rebinds every visible row, which both draws the new highlight and
        // clears the old one.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_detail_name)
        TextView mName;
        @BindView(R.id.item_detail_type)
        TextView mType;
        @BindView(R.id.item_detail_price)
        TextView mPrice;
        @BindView(R.id.item_detail)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
