/*
 * Fills the view fields of a HomeMapAdapter row holder from its inflated row, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * class name and runs its constructor.
 */
package com.galtavia.kuailv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class HomeMapAdapter$MyViewHolder_ViewBinding<T extends HomeMapAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeMapAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.item_home_iv, "field 'mIv'", ImageView.class);
    target.mTv = Utils.findRequiredViewAsType(source, R.id.item_home_tv, "field 'mTv'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_home, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled last, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mTv = null;
    target.mItem = null;

    this.target = null;
  }
}
