/*
 * Connects a HomeFragment to its layout. The constructor finds six views in source and stores them
 * in the target's fields, then attaches a click listener to four more views found by raw id. Each
 * of those listeners forwards the clicked view to target.onViewClicked. unbind undoes all of this:
 * it nulls the target's fields, detaches the listeners and drops the target. Each binding instance
 * is meant to be constructed once and unbound once.
 */
package com.galtavia.kuailv.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtavia.kuailv.R;
import com.galtavia.kuailv.view.CustomRecyclerView;
import com.oragee.banners.BannerView;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from this exact view later; the same applies
   * to the three fields below.
   */
  private View view2131230924;

  private View view2131230927;

  private View view2131230921;

  private View view2131230922;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from source or the view has a different
    // class, so a layout mismatch fails here rather than leaving a null field.
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.fra_home_recycler, "field 'mRecycler'", CustomRecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.fra_home_banner, "field 'mBanner'", BannerView.class);
    target.mAd = Utils.findRequiredViewAsType(source, R.id.fra_home_ad, "field 'mAd'", ImageView.class);
    target.mAd1 = Utils.findRequiredViewAsType(source, R.id.fra_home_ad1, "field 'mAd1'", ImageView.class);
    target.mListRecycler = Utils.findRequiredViewAsType(source, R.id.fra_home_list_recycler, "field 'mListRecycler'", CustomRecyclerView.class);
    target.mTabRecycler = Utils.findRequiredViewAsType(source, R.id.fra_home_tab_recycler, "field 'mTabRecycler'", CustomRecyclerView.class);
    // The four clickable views are found by raw id and are not stored in the target. The handler
    // receives the clicked view p0, which is the only thing that tells the four apart.
    view = Utils.findRequiredView(source, 2131230924, "method 'onViewClicked'");
    view2131230924 = view;
    // DebouncingOnClickListener drops clicks that come too quickly after one another, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230927, "method 'onViewClicked'");
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230921, "method 'onViewClicked'");
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131230922, "method 'onViewClicked'");
    view2131230922 = view;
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
    // this.target becomes null at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycler = null;
    target.mBanner = null;
    target.mAd = null;
    target.mAd1 = null;
    target.mListRecycler = null;
    target.mTabRecycler = null;

    // The anonymous listeners capture target, so they are removed here; otherwise the views would
    // keep the fragment reachable after unbinding.
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230922.setOnClickListener(null);
    view2131230922 = null;

    this.target = null;
  }
}
