/*
 * Binds ExitTimeActivity's views and click handler: the constructor finds rv_list and switchBtn by
 * id and assigns them to the target's fields, and routes taps on tv_clear_exit to onBtnClick
 * through a debouncing listener; unbind undoes all of it.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.music.ji.mvp.ui.view.SwitchButton;

public class ExitTimeActivity_ViewBinding implements Unbinder {
  private ExitTimeActivity target;

  private View view7f090528;

  public ExitTimeActivity_ViewBinding(ExitTimeActivity target) {
    // The one-argument form searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExitTimeActivity_ViewBinding(final ExitTimeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if a view with that id is missing or has the wrong type.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_exit, "method 'onBtnClick'");
    view7f090528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ExitTimeActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.switchBtn = null;

    view7f090528.setOnClickListener(null);
    view7f090528 = null;
  }
}
