/*
 * Binds SquareRecommendFragment's views from its inflated layout. The constructor looks up each
 * view by id, stores it in the fragment's field, and routes iv_back clicks through a debouncing
 * listener to onBtnClick. unbind reverses this, clearing the fields and the click listener.
 * Because the target is nulled first, a second unbind throws IllegalStateException.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;

public class SquareRecommendFragment_ViewBinding implements Unbinder {
  private SquareRecommendFragment target;

  private View ivBackView;

  @UiThread
  public SquareRecommendFragment_ViewBinding(final SquareRecommendFragment target, View source) {
    this.target = target;

    target.iv_bg_img = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'iv_bg_img'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    View view;
    // iv_back is fetched as a plain View so the same object can be cast into the field and also
    // kept in ivBackView, where unbind detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SquareRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg_img = null;
    target.rv_list = null;
    target.main_collapsing = null;
    target.appBar = null;
    target.iv_back = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
