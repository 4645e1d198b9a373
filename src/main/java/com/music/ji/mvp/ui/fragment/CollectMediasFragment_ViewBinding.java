/*
 * Binds the tab strip, view pager and title text of a CollectMediasFragment, and sends clicks on
 * the back button to its onBtnClick. unbind clears the three fields and detaches the listener;
 * calling it twice throws IllegalStateException.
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

public class CollectMediasFragment_ViewBinding implements Unbinder {
  private CollectMediasFragment target;

  /**
   * The back button has no field on the fragment, so this reference is the only way unbind can
   * reach it.
   */
  private View ivBackView;

  public CollectMediasFragment_ViewBinding(final CollectMediasFragment target, View source) {
    this.target = target;

    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back button is looked up as a plain View with no cast, since only the click handler
    // needs it; a missing id still throws.
    View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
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
    CollectMediasFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tv_title = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
