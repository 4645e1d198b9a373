/*
 * Binds a SingerVideoFragment's video list and refresh layout from source into its fields, with no
 * listeners, and unbind nulls them once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerVideoFragment_ViewBinding implements Unbinder {
  private SingerVideoFragment target;

  public SingerVideoFragment_ViewBinding(SingerVideoFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if rv_song_video or refreshLayout is missing under source or
    // has a different class.
    target.rv_song_video = Utils.findRequiredViewAsType(source, R.id.rv_song_video, "field 'rv_song_video'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingerVideoFragment target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_video = null;
    target.refreshLayout = null;
  }
}
