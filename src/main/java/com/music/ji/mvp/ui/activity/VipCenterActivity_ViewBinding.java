/*
 * Connects VipCenterActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id with required lookups, which throw if a view is missing or
 * of the wrong type, and assigns it to the matching field. The back, renew and buy views get click
 * listeners that call onBtnClick, and they are kept in fields so that unbind can detach them.
 * unbind nulls every bound field and listener and can run only once.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View view7f0901d0;

  private View view7f090517;

  private View view7f0905b6;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // The default binding searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0901d0 = view;
    // Back, renew and buy all route to onBtnClick, which tells them apart by view id; the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_time_out = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tv_time_out'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_renew, "field 'tv_renew' and method 'onBtnClick'");
    target.tv_renew = Utils.castView(view, R.id.tv_renew, "field 'tv_renew'", TextView.class);
    view7f0905b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.vipImg = Utils.findRequiredViewAsType(source, R.id.vipImg, "field 'vipImg'", ImageView.class);
    target.iv_role = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'iv_role'", ImageView.class);
    // tv_buy has no field on the activity, only a click handler.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onBtnClick'");
    view7f090517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menu = null;
    target.iv_back = null;
    target.tv_title = null;
    target.iv_user_header = null;
    target.tv_nickname = null;
    target.tv_time_out = null;
    target.tv_renew = null;
    target.vipImg = null;
    target.iv_role = null;

    // Detaching the listeners means the held views no longer reference the activity through them.
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f0905b6.setOnClickListener(null);
    view7f0905b6 = null;
    view7f090517.setOnClickListener(null);
    view7f090517 = null;
  }
}
