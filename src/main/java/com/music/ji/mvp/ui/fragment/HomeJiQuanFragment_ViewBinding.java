/*
 * Connects a HomeJiQuanFragment to its layout: three tab-like text views and a no-scroll pager are
 * stored in fields, and six views in total send clicks to onBtnClick. Three of those six are also
 * fields on the fragment; the menu, create and search icons exist only as listener holders here.
 * unbind nulls the four fields, then removes and drops all six listeners, so afterwards the
 * fragment holds no views and the views hold no fragment.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.music.ji.mvp.ui.view.NoScrollViewPager;

public class HomeJiQuanFragment_ViewBinding implements Unbinder {
  private HomeJiQuanFragment target;

  /**
   * Six clickable views are kept for unbind; the last three cannot be reached through the fragment
   * at all.
   */
  private View tvSquareView;
  private View tvFollowView;
  private View tvAroundView;
  private View ivMenuView;
  private View ivCreateJiquanView;
  private View ivSearchView;

  public HomeJiQuanFragment_ViewBinding(final HomeJiQuanFragment target, View source) {
    this.target = target;

    View view;
    // The field-and-method description means a missing tv_square is reported for both uses in the
    // thrown error.
    view = Utils.findRequiredView(source, R.id.tv_square, "field 'tv_square' and method 'onBtnClick'");
    target.tv_square = Utils.castView(view, R.id.tv_square, "field 'tv_square'", TextView.class);
    tvSquareView = view;
    // Every click, whichever view it comes from, goes to the same onBtnClick with that view as
    // argument, and debouncing drops rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onBtnClick'");
    target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_around, "field 'tv_around' and method 'onBtnClick'");
    target.tv_around = Utils.castView(view, R.id.tv_around, "field 'tv_around'", TextView.class);
    tvAroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The pager is cast to the app's NoScrollViewPager, so the layout must declare that class for
    // this id.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'onBtnClick'");
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_create_jiquan, "method 'onBtnClick'");
    ivCreateJiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onBtnClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and then clearing target up front makes a second unbind throw before any field is
    // touched.
    HomeJiQuanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_square = null;
    target.tv_follow = null;
    target.tv_around = null;
    target.viewpager = null;

    tvSquareView.setOnClickListener(null);
    tvSquareView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvAroundView.setOnClickListener(null);
    tvAroundView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    ivCreateJiquanView.setOnClickListener(null);
    ivCreateJiquanView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
