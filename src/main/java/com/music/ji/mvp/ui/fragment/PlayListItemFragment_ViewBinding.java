/*
 * Binds a PlayListItemFragment's list and refresh container from source into its fields, with no
 * click handling, and unbind nulls both fields exactly once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayListItemFragment_ViewBinding implements Unbinder {
  private PlayListItemFragment target;

  public PlayListItemFragment_ViewBinding(PlayListItemFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view class throws IllegalStateException and stops binding here.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlayListItemFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
