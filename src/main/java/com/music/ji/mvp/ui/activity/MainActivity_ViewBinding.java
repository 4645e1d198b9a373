/*
 * Connects MainActivity's view fields to the views in its layout, routes clicks on eight of those
 * views to onBtnClick, and undoes both in unbind. The constructor looks up each view by id under a
 * root view and assigns it to the activity field. For the clickable views it also installs a
 * debouncing listener and keeps the view in a private field here. unbind must be called exactly
 * once; after it, the activity's view fields are null and those eight views hold no listeners.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.music.ji.mvp.ui.view.slidemenu.SlideMenuLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null and uses that to detect a second call.
   */
  private MainActivity target;

  /**
   * These private view fields keep the clickable views so unbind can remove their listeners after
   * the activity's own fields are cleared.
   */
  private View viewMusicSquare;

  private View viewVideos;

  private View viewMine;

  private View viewJiQuan;

  private View viewStore;

  private View viewLinearPlayer;

  private View viewMusicList;

  private View viewPlayerBtn;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source. The cast variants also throw if
   * the view is not of the stated class. The quoted strings only name the field and method in that
   * failure message. Looking a view up once and then casting it lets one lookup serve both the
   * field and the click binding.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.ll_bottom_menu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'll_bottom_menu'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.mainSlideMenu = Utils.findRequiredViewAsType(source, R.id.mainSlideMenu, "field 'mainSlideMenu'", SlideMenuLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_music_square, "field 'll_music_square' and method 'onBtnClick'");
    target.ll_music_square = Utils.castView(view, R.id.ll_music_square, "field 'll_music_square'", LinearLayout.class);
    viewMusicSquare = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a quick double tap calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_videos, "field 'll_videos' and method 'onBtnClick'");
    target.ll_videos = Utils.castView(view, R.id.ll_videos, "field 'll_videos'", LinearLayout.class);
    viewVideos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine, "field 'll_mine' and method 'onBtnClick'");
    target.ll_mine = Utils.castView(view, R.id.ll_mine, "field 'll_mine'", LinearLayout.class);
    viewMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ji_quan, "field 'll_ji_quan' and method 'onBtnClick'");
    target.ll_ji_quan = Utils.castView(view, R.id.ll_ji_quan, "field 'll_ji_quan'", LinearLayout.class);
    viewJiQuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store, "field 'll_store' and method 'onBtnClick'");
    target.ll_store = Utils.castView(view, R.id.ll_store, "field 'll_store'", LinearLayout.class);
    viewStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_music_square = Utils.findRequiredViewAsType(source, R.id.tv_music_square, "field 'tv_music_square'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_mine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tv_mine'", TextView.class);
    target.tv_jiquan = Utils.findRequiredViewAsType(source, R.id.tv_jiquan, "field 'tv_jiquan'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    // The player bar's id is linear_player, but it is stored in mLinear and cast to
    // RelativeLayout. A layout change to that view must keep this cast class in step.
    view = Utils.findRequiredView(source, R.id.linear_player, "field 'mLinear' and method 'onBtnClick'");
    target.mLinear = Utils.castView(view, R.id.linear_player, "field 'mLinear'", RelativeLayout.class);
    viewLinearPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.iv_square = Utils.findRequiredViewAsType(source, R.id.iv_square, "field 'iv_square'", ImageView.class);
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.iv_mine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'iv_mine'", ImageView.class);
    target.iv_jiquan = Utils.findRequiredViewAsType(source, R.id.iv_jiquan, "field 'iv_jiquan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_list, "field 'iv_music_list' and method 'onBtnClick'");
    target.iv_music_list = Utils.castView(view, R.id.iv_music_list, "field 'iv_music_list'", ImageView.class);
    viewMusicList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", SeekBar.class);
    // The play button goes to the same onBtnClick as the other clickable views, so the activity
    // must tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mPlayerBtn' and method 'onBtnClick'");
    target.mPlayerBtn = Utils.castView(view, R.id.iv_player, "field 'mPlayerBtn'", ImageView.class);
    viewPlayerBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'mCoverIv'", ImageView.class);
    target.mSongNameTv = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mSongNameTv'", TextView.class);
    target.mSingerTv = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'mSingerTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the view tree.
    target.ll_bottom_menu = null;
    target.ll_bottom = null;
    target.mainSlideMenu = null;
    target.ll_music_square = null;
    target.ll_videos = null;
    target.ll_mine = null;
    target.ll_ji_quan = null;
    target.ll_store = null;
    target.tv_music_square = null;
    target.tv_video = null;
    target.tv_mine = null;
    target.tv_jiquan = null;
    target.tv_store = null;
    target.mLinear = null;
    target.iv_square = null;
    target.iv_video = null;
    target.iv_mine = null;
    target.iv_jiquan = null;
    target.iv_music_list = null;
    target.mSeekBar = null;
    target.mPlayerBtn = null;
    target.mCoverIv = null;
    target.mSongNameTv = null;
    target.mSingerTv = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which refers
    // back to the activity.
    viewMusicSquare.setOnClickListener(null);
    viewMusicSquare = null;
    viewVideos.setOnClickListener(null);
    viewVideos = null;
    viewMine.setOnClickListener(null);
    viewMine = null;
    viewJiQuan.setOnClickListener(null);
    viewJiQuan = null;
    viewStore.setOnClickListener(null);
    viewStore = null;
    viewLinearPlayer.setOnClickListener(null);
    viewLinearPlayer = null;
    viewMusicList.setOnClickListener(null);
    viewMusicList = null;
    viewPlayerBtn.setOnClickListener(null);
    viewPlayerBtn = null;
  }
}
