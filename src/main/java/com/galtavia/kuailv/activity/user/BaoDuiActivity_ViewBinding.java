/*
 * View binder for BaoDuiActivity. The constructor looks up four TextViews by id in the source view
 * and stores them in the activity's fields. unbind nulls those fields and drops the target, so it
 * may be called only once per binding.
 */
package com.galtavia.kuailv.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class BaoDuiActivity_ViewBinding<T extends BaoDuiActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaoDuiActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id isn't in the layout or the view isn't a TextView, so
    // the layout must contain all four ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.baodui_name, "field 'mName'", TextView.class);
    target.mQq = Utils.findRequiredViewAsType(source, R.id.baodui_qq, "field 'mQq'", TextView.class);
    target.mWeixin = Utils.findRequiredViewAsType(source, R.id.baodui_weixin, "field 'mWeixin'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.baodui_phone, "field 'mPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mQq = null;
    target.mWeixin = null;
    target.mPhone = null;

    this.target = null;
  }
}
