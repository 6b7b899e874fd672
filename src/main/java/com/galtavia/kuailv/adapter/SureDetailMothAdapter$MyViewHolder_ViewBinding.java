/*
 * Attaches the label TextView and the row LinearLayout of SureDetailMothAdapter.MyViewHolder to
 * one row by id, and detaches both in unbind.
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

public class SureDetailMothAdapter$MyViewHolder_ViewBinding<T extends SureDetailMothAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SureDetailMothAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_sure_detail_moth_name, "field 'mName'", TextView.class);
    // The row background is changed on this view, so it must stay a LinearLayout or the lookup
    // throws.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_sure_detail_moth, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mItem = null;

    this.target = null;
  }
}
