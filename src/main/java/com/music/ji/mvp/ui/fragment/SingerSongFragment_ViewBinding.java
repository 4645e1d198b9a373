/*
 * Binds a SingerSongFragment's song list, refresh layout and total-count text into its fields and
 * forwards clicks on the play-all view to onBtnClick. unbind clears the fields and the listener,
 * once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerSongFragment_ViewBinding implements Unbinder {
  private SingerSongFragment target;

  /**
   * Play-all view held only so unbind can detach its listener; the fragment has no field for it.
   */
  private View llPlayAllView;

  public SingerSongFragment_ViewBinding(final SingerSongFragment target, View source) {
    this.target = target;

    View view;
    // The field rv_song_list is filled from the id rv_list, not from an id matching its own name.
    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_song_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_all, "method 'onBtnClick'");
    llPlayAllView = view;
    // A debounced click is forwarded only when no earlier debounced click is still pending on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SingerSongFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_list = null;
    target.refreshLayout = null;
    target.tv_total = null;

    // The listener captures the fragment, so it is removed before the reference is dropped.
    llPlayAllView.setOnClickListener(null);
    llPlayAllView = null;
  }
}
