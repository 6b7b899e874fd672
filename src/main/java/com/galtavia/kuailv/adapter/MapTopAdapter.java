/*
 * Shows MapTopBean titles as a single-choice strip. type holds the selected position.
 * onBindViewHolder gives that row the marker and blue text, gives the other rows dark2 text, and
 * lets only unselected rows forward clicks to the listener. setBackgroundColor moves the selection
 * and rebinds every row, so all visible rows are redrawn with the new choice.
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
import com.galtavia.kuailv.bean.MapTopBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;

import java.util.List;

public class MapTopAdapter extends RecyclerView.Adapter<MapTopAdapter.MyViewHolder> {

    private Context context;
    private List<MapTopBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    /**
     * Selected row index. It starts at 0, so the first row is selected before any call to
     * setBackgroundColor; a value outside 0..count-1 leaves no row selected.
     */
    private int type = 0;

    public MapTopAdapter(Context context, List<MapTopBean> list) {
        this.list = list;
        this.context = context;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_map_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.mName.setText(list.get(position).getClass_title());

        // Each bind sets both the visibility and the color in either branch, so a recycled holder
        // never keeps an earlier row's highlight. With type 2, row 2 shows the marker in blue,
        // while rows 0, 1 and 3 hide it and use dark2.
        if (position == type) {
            holder.mView.setVisibility(View.VISIBLE);
            holder.mName.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.mView.setVisibility(View.GONE);
            holder.mName.setTextColor(context.getResources().getColor(R.color.dark2));
        }

        // A handler is attached only to unselected rows, and only if the listener was set before
        // binding; the selected row drops the one a recycled holder still has.
        if (onRecyclerViewItemClickListener != null && position != type) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        } else {
            holder.mItem.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * 根据位置切换选中项
     *
     * @param type 选中的位置
     */
    public void setBackgroundColor(int type) {
        this.type = type;

        // A full refresh is needed because both the old and the new selected rows change their
        // look and their click behaviour.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_map_name)
        TextView mName;
        @BindView(R.id.item_map_view)
        View mView;
        @BindView(R.id.item_map)
        RelativeLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
