/*
 * Binds the share sheet. The container layout goes into the activity's shareRl field. The three
 * share targets (weixin, pengyou, qq) get debounced click listeners that all call
 * onViewClicked(View) with the tapped view. unbind clears the field, detaches the listeners and
 * nulls target.
 */
package com.galtavia.kuailv.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;

public class ShareActivity_ViewBinding<T extends ShareActivity> implements Unbinder {
  protected T target;

  /**
   * These three views have no activity field; they are kept here only so unbind can remove their
   * listeners.
   */
  private View shareWeixinView;

  private View sharePengyouView;

  private View shareQqView;

  @UiThread
  public ShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if share_rl is missing or is not a RelativeLayout.
    target.shareRl = Utils.findRequiredViewAsType(source, R.id.share_rl, "field 'shareRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onViewClicked'");
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_pengyou, "method 'onViewClicked'");
    sharePengyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qq, "method 'onViewClicked'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareRl = null;

    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
    sharePengyouView.setOnClickListener(null);
    sharePengyouView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;

    this.target = null;
  }
}
