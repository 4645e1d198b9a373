/*
 * Binds StoreItemFragment's list, refresh layout and the tvWithPrice and tvWithAll labels from the
 * root view. Both labels get debounced listeners that pass the clicked view to the fragment's
 * onBtnClick. unbind nulls the four fields and detaches both listeners through the private View
 * fields kept for that purpose.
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

public class StoreItemFragment_ViewBinding implements Unbinder {
  private StoreItemFragment target;

  private View view7f090605;

  private View view7f090604;

  public StoreItemFragment_ViewBinding(final StoreItemFragment target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // The ids are tv_with_price and tv_with_all while the fields are tvWithPrice and tvWithAll;
    // the description strings only feed the library's error message when a lookup or cast fails.
    view = Utils.findRequiredView(source, R.id.tv_with_price, "field 'tvWithPrice' and method 'onBtnClick'");
    target.tvWithPrice = Utils.castView(view, R.id.tv_with_price, "field 'tvWithPrice'", TextView.class);
    view7f090605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_all, "field 'tvWithAll' and method 'onBtnClick'");
    target.tvWithAll = Utils.castView(view, R.id.tv_with_all, "field 'tvWithAll'", TextView.class);
    view7f090604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    // refreshLayout is found after the listeners are set; each lookup is independent, so the order
    // only matters in which fields are already assigned if a later lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tvWithPrice = null;
    target.tvWithAll = null;
    target.refreshLayout = null;

    // Both listeners capture the final target, so they are removed here to avoid leaving the
    // fragment reachable from the label views.
    view7f090605.setOnClickListener(null);
    view7f090605 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
