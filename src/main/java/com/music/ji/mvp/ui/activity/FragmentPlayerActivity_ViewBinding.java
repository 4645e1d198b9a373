/*
 * Binds FragmentPlayerActivity's views by id from a root view and routes clicks on both the play
 * button and the playlist button to its onBtnClick. The two clickable views are kept in fields so
 * unbind can clear their listeners. unbind also nulls the four view fields, and a second call
 * throws IllegalStateException.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class FragmentPlayerActivity_ViewBinding implements Unbinder {
  private FragmentPlayerActivity target;

  private View view7f09021c;

  private View view7f090209;

  public FragmentPlayerActivity_ViewBinding(FragmentPlayerActivity target) {
    // When only an activity is given, its window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public FragmentPlayerActivity_ViewBinding(final FragmentPlayerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_player, "field 'mPlayerBtn' and method 'onBtnClick'");
    target.mPlayerBtn = Utils.castView(view, R.id.iv_player, "field 'mPlayerBtn'", ImageView.class);
    view7f09021c = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one double
    // tap does not run onBtnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.mCoverIv = Utils.findRequiredViewAsType(source, R.id.circle_img, "field 'mCoverIv'", ImageView.class);
    target.mSongNameTv = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mSongNameTv'", TextView.class);
    target.mSingerTv = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'mSingerTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_music_list, "method 'onBtnClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentPlayerActivity target = this.target;
    // Clearing target first marks this binding as used, which is what makes a repeated unbind
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerBtn = null;
    target.mCoverIv = null;
    target.mSongNameTv = null;
    target.mSingerTv = null;

    view7f09021c.setOnClickListener(null);
    view7f09021c = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
