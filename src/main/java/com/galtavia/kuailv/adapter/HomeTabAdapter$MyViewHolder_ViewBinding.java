/*
 * Assigns the image and container fields of a HomeTabAdapter row holder from its row view and
 * clears them on unbind. ButterKnife.bind in the holder's constructor finds this class by the
 * holder's class name.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class HomeTabAdapter$MyViewHolder_ViewBinding<T extends HomeTabAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeTabAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.item_home_tab_iv, "field 'mIv'", ImageView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_home_tab, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind already ran, since the target reference is cleared at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mItem = null;

    this.target = null;
  }
}
