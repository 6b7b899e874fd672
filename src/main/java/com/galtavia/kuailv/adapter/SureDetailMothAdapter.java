/*
 * Shows MonthBean values as rows from item_sure_detail_moth and draws the row whose index equals
 * type highlighted, with the rest plain. A click only passes the position to the caller's
 * listener; the highlight moves when setType stores a new index and rebinds every row.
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
import com.galtavia.kuailv.bean.MonthBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

/**
 * Month choices of the rent screen with one row drawn selected: the row whose index equals type.
 */
public class SureDetailMothAdapter extends RecyclerView.Adapter<SureDetailMothAdapter.MyViewHolder> {

    private Context context;
    private List<MonthBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Selected position. 0 matches the first month, which the activity picks before any click.
     */
    private int type = 0;

    public SureDetailMothAdapter(Context context, List<MonthBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sure_detail_moth, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // getValue supplies the label of each month row.
        holder.mName.setText(list.get(position).getValue());
        // Example: with type 2 and four months, row 2 gets shape_bule_but10 and white text, while
        // rows 0, 1 and 3 get shape_white_but10 and dark2; a type outside 0..3 highlights no row.
        if (type == position) {
            holder.mItem.setBackground(context.getResources().getDrawable(R.drawable.shape_bule_but10));
            holder.mName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.mItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_but10));
            holder.mName.setTextColor(context.getResources().getColor(R.color.dark2));
        }
        // Tested on each bind, so a listener set after binding reaches only rows bound later.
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
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Both the old and the new selected rows change, so every row is rebound.
     */
    public void setType(int type) {
        // No range check: any int is stored, and a value outside the list leaves no row
        // highlighted.
        this.type = type;
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_sure_detail_moth_name)
        TextView mName;
        @BindView(R.id.item_sure_detail_moth)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
