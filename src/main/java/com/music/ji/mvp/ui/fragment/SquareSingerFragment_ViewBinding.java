/*
 * Binds SquareSingerFragment's sliding tab strip, view pager, title and share button from the root
 * view, and routes share and back clicks to the fragment's onBtnClick through debounced listeners.
 * The pager id and field are spelled viewPager here, so the layout must use that exact id. unbind
 * nulls the four fields and detaches both listeners via the saved View references.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.R;

public class SquareSingerFragment_ViewBinding implements Unbinder {
  private SquareSingerFragment target;

  private View view7f090225;

  private View view7f0901d0;

  /**
   * Each required lookup throws if the id is absent or the view has another type, so the layout
   * must contain every id used below.
   */
  public SquareSingerFragment_ViewBinding(final SquareSingerFragment target, View source) {
    this.target = target;

    View view;
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f090225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // iv_back is fetched for its click only; the private field is the sole handle unbind has on
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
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
    SquareSingerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewPager = null;
    target.tv_title = null;
    target.iv_share = null;

    // Detaching the listeners drops their captured reference to the fragment; the saved views are
    // nulled afterwards so this binding holds nothing either.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
