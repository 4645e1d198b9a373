/*
 * Binds SingerActivity's tabbed pager, collapsing app bar header, title bar and player bar
 * widgets, and routes taps on seven views to onBtnClick. Six of those clickable views are also
 * stored as fields, each found once and then cast; iv_music_list is only clicked. The constructor
 * fills nineteen fields and sets seven listeners, and unbind nulls all nineteen and detaches all
 * seven, failing if called twice.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.music.ji.R;

public class SingerActivity_ViewBinding implements Unbinder {
  private SingerActivity target;

  /**
   * Each of these seven holds one clickable view only so that unbind can remove its listener.
   */
  private View viewTvAction;

  private View viewIvShare;

  private View viewIvBack;

  private View viewTvNim;

  private View viewIvUserHeader;

  private View viewIvPlayer;

  private View viewIvMusicList;

  public SingerActivity_ViewBinding(SingerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingerActivity_ViewBinding(final SingerActivity target, View source) {
    this.target = target;

    View view;
    // The field tabLayout is filled from the id tabs and viewPager from viewPager; field names and
    // ids need not match, and the description string uses the field name.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_action_num = Utils.findRequiredViewAsType(source, R.id.tv_action_num, "field 'tv_action_num'", TextView.class);
    // tv_action is both shown and tapped: one lookup feeds the TextView field and, untyped, the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onBtnClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    viewTvAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.rl_title_top = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rl_title_top'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // iv_share, iv_back, tv_nim and iv_user_header follow the same pattern as tv_action: stored as
    // a typed field and wired to onBtnClick from a single lookup.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nim, "field 'tv_nim' and method 'onBtnClick'");
    target.tv_nim = Utils.castView(view, R.id.tv_nim, "field 'tv_nim'", TextView.class);
    viewTvNim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_header, "field 'iv_user_header' and method 'onBtnClick'");
    target.iv_user_header = Utils.castView(view, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    viewIvUserHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // The field mPlayerBtn is filled from the id iv_player, so an error here names mPlayerBtn
    // while the layout holds iv_player.
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mPlayerBtn' and method 'onBtnClick'");
    target.mPlayerBtn = Utils.castView(view, R.id.iv_player, "field 'mPlayerBtn'", ImageView.class);
    viewIvPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // mCoverIv, mSongNameTv and mSingerTv are read from ids circle_img, tv_song_name and
    // tv_singer; searching the layout by the field names will not find them.
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'mCoverIv'", ImageView.class);
    target.mSongNameTv = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mSongNameTv'", TextView.class);
    target.mSingerTv = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'mSingerTv'", TextView.class);
    // iv_music_list gets no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_music_list, "method 'onBtnClick'");
    viewIvMusicList = view;
    // All seven listeners call the same onBtnClick, which receives the tapped view and must branch
    // on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is cleared, so its nineteen
    // fields can still be nulled.
    SingerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list matches the constructor's nineteen field assignments; adding a binding there needs
    // a matching line here or the activity keeps a stale view after unbind.
    target.tabLayout = null;
    target.viewPager = null;
    target.main_collapsing = null;
    target.appBar = null;
    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_action_num = null;
    target.tv_action = null;
    target.rl_title_top = null;
    target.toolbar = null;
    target.iv_share = null;
    target.tv_title = null;
    target.iv_back = null;
    target.tv_nim = null;
    target.iv_user_header = null;
    target.mPlayerBtn = null;
    target.mCoverIv = null;
    target.mSongNameTv = null;
    target.mSingerTv = null;

    // The seven listeners are removed in the order they were set, each before its reference is
    // dropped.
    viewTvAction.setOnClickListener(null);
    viewTvAction = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvNim.setOnClickListener(null);
    viewTvNim = null;
    viewIvUserHeader.setOnClickListener(null);
    viewIvUserHeader = null;
    viewIvPlayer.setOnClickListener(null);
    viewIvPlayer = null;
    viewIvMusicList.setOnClickListener(null);
    viewIvMusicList = null;
  }
}
