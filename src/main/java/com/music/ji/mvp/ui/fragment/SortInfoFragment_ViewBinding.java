/*
 * Binds a SortInfoFragment's collapsing header, app bar, image, toolbar, back button, list and
 * share image into its fields. Only the back button forwards clicks, to onBtnClick. unbind nulls
 * all seven fields and removes that single listener, and it may run once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;

public class SortInfoFragment_ViewBinding implements Unbinder {
  private SortInfoFragment target;

  private View ivBackView;

  /**
   * The parameter is final because the anonymous listener below captures it.
   */
  public SortInfoFragment_ViewBinding(final SortInfoFragment target, View source) {
    this.target = target;

    View view;
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_back is both a fragment field and a click target, so it is found untyped, cast into the
    // field and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // iv_share is bound as a field only, with no listener here, so any click handling for it has
    // to be set up by the fragment itself.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
  }

  @Override
  public void unbind() {
    SortInfoFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_collapsing = null;
    target.appBar = null;
    target.iv_img = null;
    target.toolbar = null;
    target.iv_back = null;
    target.rv_list = null;
    target.iv_share = null;

    // The back listener captures the fragment, so it is cleared before the view reference is
    // dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
