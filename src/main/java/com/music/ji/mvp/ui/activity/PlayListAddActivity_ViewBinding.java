/*
 * Routes taps on the back icon and on the search row of PlayListAddActivity to its one onClick
 * method, which gets the tapped view and so must tell the two apart by it. No fields on the
 * activity are filled, so unbind only clears target and detaches the two listeners.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class PlayListAddActivity_ViewBinding implements Unbinder {
  private PlayListAddActivity target;

  private View viewIvBack;

  private View viewRlSearch;

  public PlayListAddActivity_ViewBinding(PlayListAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListAddActivity_ViewBinding(final PlayListAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener lets one click through and ignores further debounced clicks until
    // the re-enable it posts to the main thread has run, so a rapid double tap normally reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onClick'");
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The check runs before target is cleared, so a second unbind throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
