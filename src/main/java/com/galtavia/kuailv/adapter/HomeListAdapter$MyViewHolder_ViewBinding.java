/*
 * Points the three TextView fields of HomeListAdapter.MyViewHolder at the views of one inflated
 * row, looked up by id, and clears them again in unbind.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class HomeListAdapter$MyViewHolder_ViewBinding<T extends HomeListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at once, naming the field, if the row has no view with this id or the view is not a
    // TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_home_list_name, "field 'mName'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.item_home_list_address, "field 'mAddress'", TextView.class);
    target.mDistance = Utils.findRequiredViewAsType(source, R.id.item_home_list_distance, "field 'mDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the last step below clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mAddress = null;
    target.mDistance = null;

    this.target = null;
  }
}
