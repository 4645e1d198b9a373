/*
 * Binds four display views of a SingerHomeFragment, a description text, a list, a name text and an
 * image, into its fields. There is no click wiring, and unbind nulls the four fields once.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.music.ji.R;

public class SingerHomeFragment_ViewBinding implements Unbinder {
  private SingerHomeFragment target;

  public SingerHomeFragment_ViewBinding(SingerHomeFragment target, View source) {
    this.target = target;

    // Any missing id or mismatched view class throws IllegalStateException. The fields assigned
    // before the failure keep their values.
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_circle_name = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
    target.iv_circle_img = Utils.findRequiredViewAsType(source, R.id.iv_circle_img, "field 'iv_circle_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    SingerHomeFragment target = this.target;
    // target becomes null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be freed while the fragment object survives.
    target.tv_description = null;
    target.rv_list = null;
    target.tv_circle_name = null;
    target.iv_circle_img = null;
  }
}
