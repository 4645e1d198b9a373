/*
 * Binds SquareSingerItemFragment's list and refresh layout plus four filter labels, tv_male,
 * tv_female, tv_combination and tv_hot, from the root view. Each label is stored in a fragment
 * field and also given a debounced listener that forwards the clicked view to the fragment's
 * onBtnClick. The four private View fields keep those same label views so unbind can detach the
 * listeners after nulling all six fragment fields. unbind may run only once, because it clears
 * target first and throws on a second call.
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

public class SquareSingerItemFragment_ViewBinding implements Unbinder {
  private SquareSingerItemFragment target;

  private View view7f090574;

  private View view7f09054d;

  private View view7f09052c;

  private View view7f090565;

  public SquareSingerItemFragment_ViewBinding(final SquareSingerItemFragment target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // For each label the view is fetched once, cast into the fragment field and kept here, so the
    // field and the view unbind detaches are the same instance.
    view = Utils.findRequiredView(source, R.id.tv_male, "field 'tv_male' and method 'onBtnClick'");
    target.tv_male = Utils.castView(view, R.id.tv_male, "field 'tv_male'", TextView.class);
    view7f090574 = view;
    // All four labels share onBtnClick; the clicked view passed in is the only thing that tells
    // the filters apart in that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_female, "field 'tv_female' and method 'onBtnClick'");
    target.tv_female = Utils.castView(view, R.id.tv_female, "field 'tv_female'", TextView.class);
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_combination, "field 'tv_combination' and method 'onBtnClick'");
    target.tv_combination = Utils.castView(view, R.id.tv_combination, "field 'tv_combination'", TextView.class);
    view7f09052c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tv_hot' and method 'onBtnClick'");
    target.tv_hot = Utils.castView(view, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    view7f090565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SquareSingerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tv_male = null;
    target.tv_female = null;
    target.tv_combination = null;
    target.tv_hot = null;

    // The listeners capture the final target, so they are removed here to keep the label views
    // from holding the fragment after unbinding.
    view7f090574.setOnClickListener(null);
    view7f090574 = null;
    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
    view7f09052c.setOnClickListener(null);
    view7f09052c = null;
    view7f090565.setOnClickListener(null);
    view7f090565 = null;
  }
}
