/*
 * Finds SquareEliteFragment's views inside the given root view, stores them in the fragment's
 * fields, and connects the share, back and ll_all views to the fragment's onBtnClick through
 * debounced click listeners. The constructor binds everything in one pass, and unbind reverses it
 * by nulling the fragment's fields and detaching the listeners. The three private View fields hold
 * the clickable views so unbind can reach them, including iv_back and ll_all, which the fragment
 * has no field for.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class SquareEliteFragment_ViewBinding implements Unbinder {
  private SquareEliteFragment target;

  private View view7f090225;

  private View view7f0901d0;

  private View view7f090268;

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes the library throw,
   * and fields assigned before the failure stay set.
   */
  public SquareEliteFragment_ViewBinding(final SquareEliteFragment target, View source) {
    this.target = target;

    View view;
    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_song_list, "field 'rv_song_list'", RecyclerView.class);
    target.tv_selected_num = Utils.findRequiredViewAsType(source, R.id.tv_selected_num, "field 'tv_selected_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onBtnClick'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view7f090225 = view;
    // All three listeners call the same onBtnClick and pass the clicked view, which is the only
    // thing that tells the buttons apart in that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onBtnClick'");
    view7f090268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBtnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SquareEliteFragment target = this.target;
    // A second call throws here because target is cleared just below, so unbind must run exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_list = null;
    target.tv_selected_num = null;
    target.tv_title = null;
    target.iv_share = null;

    view7f090225.setOnClickListener(null);
    view7f090225 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f090268.setOnClickListener(null);
    view7f090268 = null;
  }
}
