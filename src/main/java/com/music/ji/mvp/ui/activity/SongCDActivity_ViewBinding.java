/*
 * Binds SongCDActivity's song list, refresh layout, header images, collapsing app bar, toolbar,
 * title and name and content texts. Only iv_back is tapped, and its clicks go to onBtnClick.
 * unbind clears the thirteen fields and the one listener and throws if called a second time.
 */
package com.music.ji.mvp.ui.activity;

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

public class SongCDActivity_ViewBinding implements Unbinder {
  private SongCDActivity target;

  private View viewIvBack;

  public SongCDActivity_ViewBinding(SongCDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SongCDActivity_ViewBinding(final SongCDActivity target, View source) {
    this.target = target;

    View view;
    // The field rv_song_list is filled from the id rv_list, so the description string and any
    // error name the field, not the id.
    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_song_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_share is only looked up as an ImageView here; this class sets no click listener on it.
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is both stored as an ImageView and tapped; one untyped lookup is cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // These two lookups come after the listener setup; if either id is missing the constructor
    // throws with the earlier fields and the back listener already set.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  public void unbind() {
    SongCDActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields assigned in the constructor are cleared here, so a field added there
    // needs a matching line.
    target.rv_song_list = null;
    target.refreshLayout = null;
    target.tv_total = null;
    target.ivUserHeader = null;
    target.iv_img = null;
    target.main_collapsing = null;
    target.appBar = null;
    target.toolbar = null;
    target.iv_share = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_name = null;
    target.tv_content = null;

    // iv_back is the only view whose listener this binding set, so it is the only one detached.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
