/*
 * Binds SquareSortVideoDetailFragment's list, collapsing toolbar, app bar and back button from the
 * root view, and sends back-button clicks to the fragment's onBtnClick through a debounced
 * listener. unbind nulls the four fields and detaches the listener through the saved view.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;

public class SquareSortVideoDetailFragment_ViewBinding implements Unbinder {
  private SquareSortVideoDetailFragment target;

  private View view7f0901d0;

  public SquareSortVideoDetailFragment_ViewBinding(final SquareSortVideoDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // Here iv_back is both a fragment field and a click target, so the fragment can reach the
    // button directly; unbind nulls the field and detaches the listener separately.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SquareSortVideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.main_collapsing = null;
    target.appBar = null;
    target.iv_back = null;

    // The listener holds the final target, so removing it stops the back button from keeping the
    // fragment reachable.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
