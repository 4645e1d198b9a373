/*
 * Binds a banner and four lists of a HomeCircleSquareFragment, and wires four "more" links to its
 * onBtnClick without storing them in the fragment. The constructor does every lookup before
 * returning, so one missing id aborts the whole binding. unbind clears the five fields, then
 * detaches and forgets the four clickable views, which only this class keeps.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.youth.banner.Banner;

public class HomeCircleSquareFragment_ViewBinding implements Unbinder {
  private HomeCircleSquareFragment target;

  /**
   * These are the only holders of the four clickable views. The fragment has no fields for them,
   * so without these the listeners would stay attached after unbind.
   */
  private View llJxdtMoreView;
  private View llQuanziMoreView;
  private View llQuanziHotMoreView;
  private View llCircleMomentsMoreView;

  public HomeCircleSquareFragment_ViewBinding(final HomeCircleSquareFragment target,
      View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rv_jxq = Utils.findRequiredViewAsType(source, R.id.rv_jxq, "field 'rv_jxq'", RecyclerView.class);
    target.rv_jxq_hot = Utils.findRequiredViewAsType(source, R.id.rv_jxq_hot, "field 'rv_jxq_hot'", RecyclerView.class);
    target.rv_circle_moment = Utils.findRequiredViewAsType(source, R.id.rv_circle_moment, "field 'rv_circle_moment'", RecyclerView.class);
    target.rv_star_moment = Utils.findRequiredViewAsType(source, R.id.rv_star_moment, "field 'rv_star_moment'", RecyclerView.class);
    // All four links share onBtnClick, which gets only the clicked view, so that view is what
    // tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_jxdt_more, "method 'onBtnClick'");
    llJxdtMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanzi_more, "method 'onBtnClick'");
    llQuanziMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_quanzi_hot_more, "method 'onBtnClick'");
    llQuanziHotMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle_moments_more, "method 'onBtnClick'");
    llCircleMomentsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCircleSquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated unbind throws rather than reaching views already
    // nulled below.
    this.target = null;

    target.banner = null;
    target.rv_jxq = null;
    target.rv_jxq_hot = null;
    target.rv_circle_moment = null;
    target.rv_star_moment = null;

    // The listeners reference the fragment through the captured target, so removing them stops the
    // views from keeping it alive.
    llJxdtMoreView.setOnClickListener(null);
    llJxdtMoreView = null;
    llQuanziMoreView.setOnClickListener(null);
    llQuanziMoreView = null;
    llQuanziHotMoreView.setOnClickListener(null);
    llQuanziHotMoreView = null;
    llCircleMomentsMoreView.setOnClickListener(null);
    llCircleMomentsMoreView = null;
  }
}
