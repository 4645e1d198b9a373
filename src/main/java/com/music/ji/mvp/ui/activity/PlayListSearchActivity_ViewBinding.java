/*
 * Binds PlayListSearchActivity's result list, search box and ll_toast view, and sends taps on
 * tv_cancel to onBtnClick. rv_list and et_search are checked against RecyclerView and EditText,
 * while ll_toast is kept as a plain View. unbind clears the three fields and the cancel listener,
 * once only.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class PlayListSearchActivity_ViewBinding implements Unbinder {
  private PlayListSearchActivity target;

  private View viewTvCancel;

  public PlayListSearchActivity_ViewBinding(PlayListSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListSearchActivity_ViewBinding(final PlayListSearchActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // findRequiredView does no type check, so any view class under this id is accepted for
    // ll_toast.
    target.ll_toast = Utils.findRequiredView(source, R.id.ll_toast, "field 'll_toast'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onBtnClick'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity reachable after this.target is set to null, so its fields
    // can still be cleared below.
    PlayListSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.et_search = null;
    target.ll_toast = null;

    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
