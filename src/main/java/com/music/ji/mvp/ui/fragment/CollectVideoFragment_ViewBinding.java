/*
 * Fills the same three fields as the song collection binding (a list, a count text and a refresh
 * layout), but into a CollectVideoFragment. It uses the same view ids, so both fragments need
 * layouts that define those ids. unbind nulls the fields once, and a second call throws
 * IllegalStateException.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectVideoFragment_ViewBinding implements Unbinder {
  private CollectVideoFragment target;

  public CollectVideoFragment_ViewBinding(CollectVideoFragment target, View source) {
    this.target = target;

    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_song_list, "field 'rv_song_list'", RecyclerView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the fields reachable after target is cleared.
    CollectVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_list = null;
    target.tv_collect_num = null;
    target.refreshLayout = null;
  }
}
