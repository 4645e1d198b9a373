/*
 * Binds a VideoListActivity's tabs, NoScrollViewPager, title, back and share icons, and routes
 * taps on iv_back, iv_share and rl_tips to onBtnClick. The back and share icons are both stored on
 * the activity and clicked, while rl_tips is only clicked; all three listener views are kept here
 * so unbind can detach them.
 */
package com.music.ji.mvp.ui.activity.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.music.ji.R;
import com.music.ji.mvp.ui.view.NoScrollViewPager;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  private View view7f0900c2;

  private View view7f09038f;

  private View view7f09031b;

  public VideoListActivity_ViewBinding(VideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    // The pager is requested as NoScrollViewPager, so the layout must declare that subclass at
    // viewpager; a plain ViewPager there makes this type check throw.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the iv_back field and its listener, with castView checking the type
    // before the listener is set.
    view7f0900c2 = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view7f0900c2, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0900c2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f09038f = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view7f09038f, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f09038f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // rl_tips is never stored on the activity, so this field is the binding's only handle to it.
    view7f09031b = Utils.findRequiredView(source, R.id.rl_tips, "method 'onBtnClick'");
    view7f09031b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws at the check above instead of detaching
    // listeners from views already released.
    this.target = null;

    target.slidLayout = null;
    target.viewpager = null;
    target.tv_title = null;
    target.iv_back = null;
    target.iv_share = null;

    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
    view7f09031b.setOnClickListener(null);
    view7f09031b = null;
  }
}
