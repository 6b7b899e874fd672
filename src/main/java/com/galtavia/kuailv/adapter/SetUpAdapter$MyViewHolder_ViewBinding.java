/*
 * Connects a SetUpAdapter.MyViewHolder to its row layout. The constructor looks up the title
 * TextView and the RelativeLayout with id setup_deposit in the given view and stores them on the
 * holder. unbind() clears both and then the target, and throws if called a second time.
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

public class SetUpAdapter$MyViewHolder_ViewBinding<T extends SetUpAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SetUpAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_setup_title, "field 'mTitle'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.setup_deposit, "field 'mItem'", RelativeLayout.class);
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
