/*
 * Stores the song list, collection count text and refresh layout of a CollectSongFragment into its
 * fields by id, and nulls them on unbind. Any lookup whose id is missing from the root view, or
 * whose view has a different class, throws during construction.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectSongFragment_ViewBinding implements Unbinder {
  private CollectSongFragment target;

  public CollectSongFragment_ViewBinding(CollectSongFragment target, View source) {
    this.target = target;

    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_song_list, "field 'rv_song_list'", RecyclerView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the fields so that a repeat call fails fast.
    CollectSongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_list = null;
    target.tv_collect_num = null;
    target.refreshLayout = null;
  }
}
