/*
 * Binds SquarePlayListFragment's sliding tab strip, view pager, title and share button from the
 * root view, and connects share and back to the fragment's onBtnClick with debounced listeners.
 * The back button is looked up for its click only, with no fragment field. unbind nulls the four
 * fields, then detaches both listeners through the private View fields kept for that purpose.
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

public class SquarePlayListFragment_ViewBinding implements Unbinder {
  private SquarePlayListFragment target;

  private View view7f090225;

  private View view7f0901d0;

  public SquarePlayListFragment_ViewBinding(final SquarePlayListFragment target, View source) {
    this.target = target;

    View view;
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f090225 = view;
    // Share and back forward to the same onBtnClick, passing the clicked view so the fragment
    // receives which one was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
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
    SquarePlayListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws above instead of reaching the
    // listener calls.
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tv_title = null;
    target.iv_share = null;

    // The listeners are removed as well as the fields cleared, because each anonymous listener
    // holds the final target and would otherwise keep the fragment reachable from the views.
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
