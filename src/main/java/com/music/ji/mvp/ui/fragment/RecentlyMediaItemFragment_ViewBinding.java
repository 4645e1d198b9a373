/*
 * Butter Knife binding for RecentlyMediaItemFragment. The constructor finds the list and the count
 * text in the source view by id and assigns them to the fragment's fields, and unbind sets those
 * fields back to null.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;

public class RecentlyMediaItemFragment_ViewBinding implements Unbinder {
  private RecentlyMediaItemFragment target;

  @UiThread
  public RecentlyMediaItemFragment_ViewBinding(RecentlyMediaItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name is used in that error message.
    target.rv_song_list = Utils.findRequiredViewAsType(source, R.id.rv_song_list, "field 'rv_song_list'", RecyclerView.class);
    target.tv_recently_num = Utils.findRequiredViewAsType(source, R.id.tv_recently_num, "field 'tv_recently_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentlyMediaItemFragment target = this.target;
    // target is cleared just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_song_list = null;
    target.tv_recently_num = null;
  }
}
