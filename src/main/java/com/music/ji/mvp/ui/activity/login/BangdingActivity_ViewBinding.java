/*
 * Connects BangdingActivity's fields to views in its layout and sends taps from three of them to
 * onBtnClick. The constructor looks up each id under the root view and stores the results. It also
 * keeps the three clickable views so that unbind, after nulling the activity's fields, can detach
 * their listeners. unbind may run only once.
 */
package com.music.ji.mvp.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class BangdingActivity_ViewBinding implements Unbinder {
  private BangdingActivity target;

  private View accountClearClickView;

  private View sendCodeClickView;

  private View bindLoginClickView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set, or the
   * required lookups throw.
   */
  public BangdingActivity_ViewBinding(BangdingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BangdingActivity_ViewBinding(final BangdingActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.tv_account_error = Utils.findRequiredViewAsType(source, R.id.tv_account_error, "field 'tv_account_error'", TextView.class);
    target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_account_clear, "field 'iv_account_clear' and method 'onBtnClick'");
    target.iv_account_clear = Utils.castView(view, R.id.iv_account_clear, "field 'iv_account_clear'", ImageView.class);
    accountClearClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // rapid taps reach onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tv_send_code' and method 'onBtnClick'");
    target.tv_send_code = Utils.castView(view, R.id.tv_send_code, "field 'tv_send_code'", TextView.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // The tv_bind_login id fills the field named bt_band_login, and the view must be a Button, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.tv_bind_login, "field 'bt_band_login' and method 'onBtnClick'");
    target.bt_band_login = Utils.castView(view, R.id.tv_bind_login, "field 'bt_band_login'", Button.class);
    bindLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target before clearing makes a second unbind fail the null check and throw
    // IllegalStateException.
    BangdingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_account_error = null;
    target.rl_account = null;
    target.iv_account_clear = null;
    target.et_code = null;
    target.tv_send_code = null;
    target.bt_band_login = null;

    accountClearClickView.setOnClickListener(null);
    accountClearClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    bindLoginClickView.setOnClickListener(null);
    bindLoginClickView = null;
  }
}
