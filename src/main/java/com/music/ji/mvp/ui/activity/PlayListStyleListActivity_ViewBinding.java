/*
 * Fills PlayListStyleListActivity's tv_title and rv_list from its layout and sends taps on iv_back
 * to onBtnClick. unbind clears the two fields and the back listener and throws if called a second
 * time.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class PlayListStyleListActivity_ViewBinding implements Unbinder {
  private PlayListStyleListActivity target;

  private View viewIvBack;

  public PlayListStyleListActivity_ViewBinding(PlayListStyleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListStyleListActivity_ViewBinding(final PlayListStyleListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not of the given class, so a layout mismatch fails at bind time, not on first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PlayListStyleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rv_list = null;

    // Removing the listener drops the anonymous class's hold on the activity, which the back view
    // would otherwise keep.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
