/*
 * ButterKnife binding for PlayFragment. The constructor lets the BaseLrcFragment binding fill the
 * inherited views, then finds iv_song_header and throws if it is missing. unbind clears that field
 * before its parent's fields, and throws if it is called a second time.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.music.ji.R;

public class PlayFragment_ViewBinding extends BaseLrcFragment_ViewBinding {
  private PlayFragment target;

  @UiThread
  public PlayFragment_ViewBinding(PlayFragment target, View source) {
    super(target, source);

    this.target = target;

    target.iv_song_header = Utils.findRequiredViewAsType(source, R.id.iv_song_header, "field 'iv_song_header'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_song_header = null;

    super.unbind();
  }
}
