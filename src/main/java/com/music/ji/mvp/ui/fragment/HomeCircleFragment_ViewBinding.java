/*
 * Stores the refresh layout and list of a HomeCircleFragment from its root view and nulls them on
 * unbind. No listeners are attached, so unbind has nothing else to detach, and the null check on
 * target makes a second unbind throw.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCircleFragment_ViewBinding implements Unbinder {
  private HomeCircleFragment target;

  public HomeCircleFragment_ViewBinding(HomeCircleFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
