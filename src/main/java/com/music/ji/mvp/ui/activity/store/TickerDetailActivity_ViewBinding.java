/*
 * Looks up the views of a TickerDetailActivity layout, assigns them to the activity's fields and
 * routes taps on tv_buy to its onBtnClick method; unbind later undoes all of it. Between the
 * constructor and unbind the binding holds the activity and the one clicked view, and unbind may
 * run only once.
 */
package com.music.ji.mvp.ui.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class TickerDetailActivity_ViewBinding implements Unbinder {
  private TickerDetailActivity target;

  private View view87f;

  public TickerDetailActivity_ViewBinding(TickerDetailActivity target) {
    // Searching from the window's decor view means the activity's content must already be set,
    // otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public TickerDetailActivity_ViewBinding(final TickerDetailActivity target, View source) {
    this.target = target;

    target.iv_background = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'iv_background'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // tv_buy is only clicked, never stored on the activity, so this binding keeps the reference
    // itself for unbind to detach the listener.
    view87f = Utils.findRequiredView(source, R.id.tv_buy, "method 'onBtnClick'");
    view87f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TickerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind hit the null check above and
    // throw instead of running twice.
    this.target = null;

    target.iv_background = null;
    target.iv_img = null;
    target.tv_price = null;
    target.tv_time = null;
    target.tv_address = null;
    target.ll_imgs = null;
    target.tv_name = null;

    view87f.setOnClickListener(null);
    view87f = null;
  }
}
