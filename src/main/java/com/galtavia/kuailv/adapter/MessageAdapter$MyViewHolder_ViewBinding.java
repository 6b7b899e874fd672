/*
 * Connects the title, time and content TextViews and the clickable row layout of
 * MessageAdapter.MyViewHolder to one row's views by id, and releases all four in unbind.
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

public class MessageAdapter$MyViewHolder_ViewBinding<T extends MessageAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_message_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_message_time, "field 'mTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.item_message_content, "field 'mContent'", TextView.class);
    // Looked up as a LinearLayout, so if the item_message root becomes another view type, this
    // line throws when the row is bound.
    target.mItem = Utils.findRequiredViewAsType(source, R.id.item_message, "field 'mItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.mTime = null;
    target.mContent = null;
    target.mItem = null;

    this.target = null;
  }
}
