/*
 * Binds SquareNewsSongCDFragment's two switch labels, the sliding tab strip, the view pager and
 * the share and back buttons from the root view. tv_new_song, tv_new_cd, iv_share and iv_back all
 * get debounced listeners that forward to the fragment's onBtnClick. unbind nulls the five view
 * fields on the fragment and detaches all four listeners through the private View fields kept
 * here.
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

public class SquareNewsSongCDFragment_ViewBinding implements Unbinder {
  private SquareNewsSongCDFragment target;

  /**
   * The four View fields hold each clickable view so unbind can detach its listener; view7f0901d0
   * is the only reference to iv_back, which has no fragment field.
   */
  private View view7f090586;

  private View view7f090585;

  private View view7f090225;

  private View view7f0901d0;

  public SquareNewsSongCDFragment_ViewBinding(final SquareNewsSongCDFragment target,
      View source) {
    this.target = target;

    View view;
    // tv_new_song and tv_new_cd both feed onBtnClick with the clicked view, which is what
    // separates the two in that call.
    view = Utils.findRequiredView(source, R.id.tv_new_song, "field 'tv_new_song' and method 'onBtnClick'");
    target.tv_new_song = Utils.castView(view, R.id.tv_new_song, "field 'tv_new_song'", TextView.class);
    view7f090586 = view;
    // The debouncing listener drops clicks that arrive in quick succession after one it has just
    // handled, so a fast double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_cd, "field 'tv_new_cd' and method 'onBtnClick'");
    target.tv_new_cd = Utils.castView(view, R.id.tv_new_cd, "field 'tv_new_cd'", TextView.class);
    view7f090585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    target.slidLayout = Utils.findRequiredViewAsType(source, R.id.slidLayout, "field 'slidLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f090225 = view;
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
    SquareNewsSongCDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_new_song = null;
    target.tv_new_cd = null;
    target.slidLayout = null;
    target.viewpager = null;
    target.iv_share = null;

    // Each listener captures the final target, so removing it keeps a view that outlives unbind
    // from holding on to the fragment.
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f090585.setOnClickListener(null);
    view7f090585 = null;
    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
