/*
 * Binds SquareSortFragment's list and title from the root view and sends back-button clicks to the
 * fragment's onBtnClick through a debounced listener. unbind nulls the two fields and detaches
 * that listener.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class SquareSortFragment_ViewBinding implements Unbinder {
  private SquareSortFragment target;

  private View view7f0901d0;

  public SquareSortFragment_ViewBinding(final SquareSortFragment target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // iv_back is looked up only for its click, with no field on the fragment; the private field is
    // the sole reference unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SquareSortFragment target = this.target;
    // A repeated unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_title = null;

    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
