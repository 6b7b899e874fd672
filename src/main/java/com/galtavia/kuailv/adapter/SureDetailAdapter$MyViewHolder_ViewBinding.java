/*
 * Connects a SureDetailAdapter.MyViewHolder to its row layout. The constructor finds the name,
 * type and price TextViews and the item_detail LinearLayout by id in the given view and stores
 * them on the holder, and unbind() sets all four fields and the target to null.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class SureDetailAdapter$MyViewHolder_ViewBinding<T extends SureDetailAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SureDetailAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_detail_name, "field 'mName'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_detail_type, "field 'mType'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.item_detail_price, "field 'mPrice'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_detail, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null check makes a repeated unbind() throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mType = null;
    target.mPrice = null;
    target.mItem = null;

    this.target = null;
  }
}
