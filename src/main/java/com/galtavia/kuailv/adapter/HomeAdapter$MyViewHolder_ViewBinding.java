/*
 * Binds a HomeAdapter row's item_home_title TextView and item_home LinearLayout to MyViewHolder's
 * mTitle and mItem, and nulls both on unbind. With no listeners to detach, unbind only clears the
 * fields and the target, and a second call throws.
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

public class HomeAdapter$MyViewHolder_ViewBinding<T extends HomeAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_home_title, "field 'mTitle'", TextView.class);
    // item_home must be a LinearLayout; any other view type at that id throws
    // IllegalStateException when binding runs.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mItem = null;

    this.target = null;
  }
}
