/*
 * Fills the name text, marker view and container fields of a MapTopAdapter row holder, and nulls
 * them on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name.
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

public class MapTopAdapter$MyViewHolder_ViewBinding<T extends MapTopAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MapTopAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.item_map_name, "field 'mName'", TextView.class);
    // The marker is fetched as a plain View with no type cast, since the holder field is declared
    // as View.
    target.mView = Utils.findRequiredView(source, R.id.item_map_view, "field 'mView'");
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_map, "field 'mItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mView = null;
    target.mItem = null;

    this.target = null;
  }
}
