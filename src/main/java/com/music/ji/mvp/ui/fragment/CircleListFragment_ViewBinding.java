/*
 * Looks up the list and the pull-to-refresh container of a CircleListFragment by id and stores
 * them in its fields, then clears them again on unbind. No click handlers are bound here, so
 * unbind only nulls the two fields, and a second unbind throws IllegalStateException.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleListFragment_ViewBinding implements Unbinder {
  private CircleListFragment target;

  public CircleListFragment_ViewBinding(CircleListFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CircleListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
