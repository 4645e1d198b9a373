/*
 * Binds the views of a circle detail screen into a CircleInfoFragment's fields, and routes clicks
 * on four of them to that fragment's onBtnClick. The constructor looks up every view by id under
 * the given root and stores it. unbind later reverses both steps. Extra View fields keep the
 * clickable views so their listeners can still be removed after the fragment's own fields are
 * cleared. The constructor must run before the fragment reads any bound field, and unbind may run
 * only once per instance.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled in. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CircleInfoFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind can detach their
   * listeners.
   */
  private View ivShareView;
  private View ivBackView;
  private View tvActionView;
  private View tvApplyManagerView;

  public CircleInfoFragment_ViewBinding(final CircleInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_bg_img = Utils.findRequiredViewAsType(source, R.id.iv_bg_img, "field 'iv_bg_img'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once as a plain View and then cast for the field, so the listener below
    // goes on the same instance.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onBtnClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_fen_num = Utils.findRequiredViewAsType(source, R.id.tv_fen_num, "field 'tv_fen_num'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_manager, "field 'tv_apply_manager' and method 'onBtnClick'");
    target.tv_apply_manager = Utils.castView(view, R.id.tv_apply_manager, "field 'tv_apply_manager'", TextView.class);
    tvApplyManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second call hits the null
    // check and throws instead of clearing twice.
    CircleInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_collapsing = null;
    target.appBar = null;
    target.iv_bg_img = null;
    target.toolbar = null;
    target.iv_share = null;
    target.iv_back = null;
    target.refreshLayout = null;
    target.rv_list = null;
    target.tv_action = null;
    target.tv_fen_num = null;
    target.tv_name = null;
    target.tv_title = null;
    target.tv_apply_manager = null;

    // The listeners hold the fragment through the captured target, so removing them releases it
    // from the views.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;
    tvApplyManagerView.setOnClickListener(null);
    tvApplyManagerView = null;
  }
}
