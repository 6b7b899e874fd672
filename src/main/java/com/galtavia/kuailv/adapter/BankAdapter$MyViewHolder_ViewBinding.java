/*
 * Fills a bank row holder's icon, number and row container fields from the row's view by id.
 * unbind clears those fields and the target.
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

public class BankAdapter$MyViewHolder_ViewBinding<T extends BankAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is missing or the view
    // has another type, so a layout mismatch fails when the holder is built rather than at first
    // use.
    target.mIv = Utils.findRequiredViewAsType(source, R.id.item_bank_iv, "field 'mIv'", ImageView.class);
    target.mNumber = Utils.findRequiredViewAsType(source, R.id.item_bank_number, "field 'mNumber'", TextView.class);
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_bank, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Null here means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIv = null;
    target.mNumber = null;
    target.mItem = null;

    this.target = null;
  }
}
