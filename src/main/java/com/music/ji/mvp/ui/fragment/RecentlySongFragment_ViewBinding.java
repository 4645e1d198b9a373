/*
 * Binds a RecentlySongFragment's tab strip, pager and title into its fields and sends back-button
 * clicks to the fragment's onBtnClick. unbind nulls those fields and detaches the listener, and it
 * may be called once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.R;

public class RecentlySongFragment_ViewBinding implements Unbinder {
  private RecentlySongFragment target;

  private View ivBackView;

  public RecentlySongFragment_ViewBinding(final RecentlySongFragment target, View source) {
    this.target = target;

    View view;
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The field tvTitle is filled from the id tv_title, so renaming either one requires updating
    // this line.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view gets no fragment field; only ivBackView keeps it, so unbind can remove the
    // listener that captures the fragment.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecentlySongFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
