/*
 * Binds the list and refresh layout of a HomeCircleDistanceFragment by id and clears both on
 * unbind. Both lookups require the view to exist under source and to match the stated class,
 * otherwise construction throws; unbind throws if it is called a second time.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeCircleDistanceFragment_ViewBinding implements Unbinder {
  private HomeCircleDistanceFragment target;

  public HomeCircleDistanceFragment_ViewBinding(HomeCircleDistanceFragment target, View source) {
    this.target = target;

    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeCircleDistanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
