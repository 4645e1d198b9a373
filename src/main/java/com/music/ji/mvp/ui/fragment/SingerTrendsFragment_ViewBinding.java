/*
 * ButterKnife binding for SingerTrendsFragment. The constructor finds rv_song_album in the source
 * view and assigns it to the fragment, and unbind clears that field and the target reference.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;

public class SingerTrendsFragment_ViewBinding implements Unbinder {
  private SingerTrendsFragment target;

  public SingerTrendsFragment_ViewBinding(SingerTrendsFragment target, View source) {
    this.target = target;

    target.rv_song_album = Utils.findRequiredViewAsType(source, R.id.rv_song_album, "field 'rv_song_album'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingerTrendsFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_album = null;
  }
}
