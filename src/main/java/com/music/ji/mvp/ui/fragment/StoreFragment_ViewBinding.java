/*
 * Binds StoreFragment's sliding tab strip, view pager and title from the root view, and sends
 * back-button clicks to the fragment's onBtnClick through a debounced listener. unbind nulls the
 * three fields and detaches that listener. The layout must contain every id used, or the
 * constructor throws.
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

public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View view7f0901d0;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button has no fragment field; it is found for its click only and kept privately so
    // unbind can detach it.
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
    StoreFragment target = this.target;
    // Clearing target first means a second unbind throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewPager = null;
    target.tv_title = null;

    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
