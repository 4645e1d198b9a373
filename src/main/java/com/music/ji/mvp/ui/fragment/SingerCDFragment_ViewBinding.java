/*
 * Binds a SingerCDFragment's RecyclerView and SmartRefreshLayout from source into its fields,
 * without listeners, and unbind clears them once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SingerCDFragment_ViewBinding implements Unbinder {
  private SingerCDFragment target;

  public SingerCDFragment_ViewBinding(SingerCDFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing under source or has another
    // view type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SingerCDFragment target = this.target;
    // A repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
  }
}
