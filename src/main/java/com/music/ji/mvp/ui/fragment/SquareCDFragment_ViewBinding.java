/*
 * Binds a SquareCDFragment's tab strip, pager, title and share image into its fields. Clicks on
 * the share and back views both go to the fragment's single onBtnClick, which tells them apart by
 * view id. unbind nulls the fields and detaches both listeners, and it may run only once.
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

public class SquareCDFragment_ViewBinding implements Unbinder {
  private SquareCDFragment target;

  private View ivShareView;
  private View ivBackView;

  public SquareCDFragment_ViewBinding(final SquareCDFragment target, View source) {
    this.target = target;

    View view;
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The share view is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The back view is click-only and the fragment has no field for it, so ivBackView is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    ivBackView = view;
    // The debounce state is shared by all debounced views, so a back tap right after a share tap
    // can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SquareCDFragment target = this.target;
    // Repeated unbind throws once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tv_title = null;
    target.iv_share = null;

    // Removing both listeners breaks the views' references to the fragment.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
