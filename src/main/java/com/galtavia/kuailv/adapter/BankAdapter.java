/*
 * Shows bank entries in a RecyclerView, and each row shows the bank's number and loads its image
 * with Glide. The caller passes the context and list at construction and may register a click
 * listener and a long-click listener. onBindViewHolder attaches a handler only if its listener is
 * non-null at bind time, so listeners should be set before rows are bound. Each listener receives
 * the row view and that row's position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galtavia.kuailv.R;
import com.galtavia.kuailv.bean.MyBankBean;
import com.galtavia.kuailv.listener.OnRecyclerViewItemClickListener;
import com.galtavia.kuailv.listener.OnRecyclerViewItemLongClickListener;

import java.util.List;

public class BankAdapter extends RecyclerView.Adapter<BankAdapter.MyViewHolder>{
    private Context context;
    /**
     * Kept as the caller's own list object. A null list counts as empty in getItemCount.
     */
    private List<MyBankBean.BankListBean> list;
    private OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener = null;

    public void setOnRecyclerViewItemLongClickListener(OnRecyclerViewItemLongClickListener onRecyclerViewItemLongClickListener) {
        this.onRecyclerViewItemLongClickListener = onRecyclerViewItemLongClickListener;
    }

    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener = null;

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
    }

    public BankAdapter(Context context, List<MyBankBean.BankListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    @NonNull
    public BankAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // lets RecyclerView attach it itself.
        return new BankAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_bank,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BankAdapter.MyViewHolder holder, int position) {
        MyBankBean.BankListBean data = list.get(position);
        // Shows the placeholder mipmap until loading ends. DiskCacheStrategy.ALL keeps both the
        // fetched and the transformed image in Glide's disk cache.
        Glide.with(context).load(data.getBank_img()).placeholder(R.mipmap.zanwutupian1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mIv);
        holder.mNumber.setText(data.getBank_num());
        // A listener registered after this row was bound reaches the row only after it is bound
        // again.
        if (onRecyclerViewItemClickListener != null) {
            holder.mItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value passed to this bind, so a tap on the third row reports
                    // 2.
                    onRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
        }

        if (onRecyclerViewItemLongClickListener != null) {
            holder.mItem.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onRecyclerViewItemLongClickListener.onItemLongClick(v, position);
                    // Returning false leaves the long press unconsumed, so on release the row's
                    // click listener, if one is set, fires as well.
                    return false;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list != null ? list.size() : 0;
    }


    /**
     * ButterKnife.bind fills the annotated fields below from itemView. As an inner class, each
     * holder holds a reference to its adapter.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_bank_iv)
        ImageView mIv;
        @BindView(R.id.item_bank_number)
        TextView mNumber;
        @BindView(R.id.item_bank)
        LinearLayout mItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
