/*
 * Connects GoodsDetailActivity's bound fields to views in its layout. The constructor looks up
 * each id under the source view (the window's decor view by default), casts it to the field's type
 * and stores it, then routes tv_buy clicks to onBtnClick. unbind reverses this by clearing every
 * field and the click listener, and may run only once.
 */
package com.music.ji.mvp.ui.activity.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View tvBuyView;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // the wrong type.
    target.tv_init_price = Utils.findRequiredViewAsType(source, R.id.tv_init_price, "field 'tv_init_price'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_init = Utils.findRequiredView(source, R.id.ll_init, "field 'll_init'");
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_descriptions = Utils.findRequiredViewAsType(source, R.id.tv_descriptions, "field 'tv_descriptions'", TextView.class);
    target.ll_imgs = Utils.findRequiredViewAsType(source, R.id.ll_imgs, "field 'll_imgs'", LinearLayout.class);
    target.tv_sale_count = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tv_sale_count'", TextView.class);
    target.tv_score_info = Utils.findRequiredViewAsType(source, R.id.tv_score_info, "field 'tv_score_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tv_buy' and method 'onBtnClick'");
    target.tv_buy = Utils.castView(view, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    tvBuyView = view;
    // The debouncing listener drops a click that follows the previous one too quickly, so one tap
    // cannot open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_init_price = null;
    target.banner = null;
    target.ll_init = null;
    target.tv_price = null;
    target.tv_name = null;
    target.tv_descriptions = null;
    target.ll_imgs = null;
    target.tv_sale_count = null;
    target.tv_score_info = null;
    target.tv_buy = null;

    // tvBuyView is kept only so its listener can be removed here.
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
  }
}
