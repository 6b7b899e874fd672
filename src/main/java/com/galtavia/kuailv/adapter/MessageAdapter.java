/*
 * Binds each MyMessageBean.MessageBean to a row from item_message, copying title, createtime and
 * content into three TextViews. Click and long-click handlers go on the row layout, each only when
 * its listener was set before the row is bound. Both handlers pass the adapter position, so the
 * caller looks the message up in its own list.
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
import com.galtavia.kuailv.bean.MyMessageBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.listener.OnRecyclerViewItemLongClickListener;

import java.util.List;

/**
 * Messages with title, time and content. A click opens the message, a long press asks to delete it;
 * both report the bound position.
 */
public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MyViewHolder> {

    private Context context;
    /**
     * The caller's list by reference; a removal shows only after the caller notifies the adapter,
     * and until then positions follow the old binding.
     */
    private List<MyMessageBean.MessageBean> list;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;

    public MessageAdapter(Context context, List<MyMessageBean.MessageBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener) {
        this.onRecyclerViewItemLongClickListener = onRecyclerViewItemLongClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Read once per bind; getItemCount keeps position inside the list as long as the list is
        // not changed without a notify.
        MyMessageBean.MessageBean data = list.get(position);
        holder.mTitle.setText(data.getTitle());
        holder.mTime.setText(data.getCreatetime());
        holder.mContent.setText(data.getContent());
        // Tested on each bind, so a listener set after rows were bound reaches only rows bound
        // later.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the one captured at this bind; it is refreshed only when the row
                    // is bound again.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }

        if (onRecyclerViewItemLongClickListener != null) {
            // Independent of the click handler; either listener works without the other.
            holder.mItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemLongClickListener.onItemLongClick(v, position);
                    // Consumed, so the long press does not also fire the click.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_message_title)
        TextView mTitle;
        @BindView(R.id.item_message_time)
        TextView mTime;
        @BindView(R.id.item_message_content)
        TextView mContent;
        @BindView(R.id.item_message)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
