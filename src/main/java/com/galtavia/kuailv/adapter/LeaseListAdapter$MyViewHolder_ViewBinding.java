/*
 * Binds the number, type, cancel-area and container views of a LeaseListAdapter row holder to its
 * fields, and clears them on unbind. ButterKnife.bind in the holder's constructor finds this class
 * through the holder's class name.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class LeaseListAdapter$MyViewHolder_ViewBinding<T extends LeaseListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LeaseListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_lease_list_number, "field 'mNumber'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.item_lease_list_type, "field 'mType'", TextView.class);
    // A missing id, or a view that is not a RelativeLayout, makes this lookup throw and names the
    // quoted field.
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.item_lease_list_cancel, "field 'mCancel'", RelativeLayout.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_lease_list, "field 'mItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumber = null;
    target.mType = null;
    target.mCancel = null;
    target.mItem = null;

    this.target = null;
  }
}
