/*
 * Binds the tab strip, pager and title of a MusicVideoActivity to its fields and sends taps on
 * iv_back to onBtnClick. The back view is kept here so unbind can remove its listener after
 * clearing every field.
 */
package com.music.ji.mvp.ui.activity.video;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.R;

public class MusicVideoActivity_ViewBinding implements Unbinder {
  private MusicVideoActivity target;

  private View view7f0900a2;

  public MusicVideoActivity_ViewBinding(MusicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicVideoActivity_ViewBinding(final MusicVideoActivity target, View source) {
    this.target = target;

    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0900a2 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    // The debouncing listener drops a second tap delivered before the first one has been handled,
    // so a quick double tap calls onBtnClick once.
    view7f0900a2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tv_title = null;

    // Removing the listener drops the anonymous listener that still captures the activity, so the
    // view no longer keeps it reachable.
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
  }
}
