/*
 * Fills MineActionFriendActivity's rv_list, refreshLayout and tvTitle fields from views in its
 * layout and sends taps on iv_back to its onBtnClick method. The constructor does all lookups and
 * wiring, and unbind undoes them. A binding can be unbound only once.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineActionFriendActivity_ViewBinding implements Unbinder {
  private MineActionFriendActivity target;

  private View viewIvBack;

  /**
   * Searches the window's whole decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public MineActionFriendActivity_ViewBinding(MineActionFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActionFriendActivity_ViewBinding(final MineActionFriendActivity target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Only the view is kept, not a field, because iv_back is bound to a method alone; unbind needs
    // this reference to detach the listener.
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
    MineActionFriendActivity target = this.target;
    // A second call finds target already null and fails here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
