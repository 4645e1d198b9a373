/*
 * Binds ShareLrcActivity's title, back icon and share image and routes taps on the back icon, the
 * share row and the save row to onBtnClick. iv_back serves both as a stored ImageView and as a
 * click source from one lookup. unbind clears the three fields and detaches all three listeners,
 * once only.
 */
package com.music.ji.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class ShareLrcActivity_ViewBinding implements Unbinder {
  private ShareLrcActivity target;

  private View viewIvBack;

  private View viewLlShare;

  private View viewLlSave;

  public ShareLrcActivity_ViewBinding(ShareLrcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareLrcActivity_ViewBinding(final ShareLrcActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One untyped lookup serves both uses: the view is cast to ImageView for the field and kept as
    // a View for the listener, and the description names both so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.iv_share_img = Utils.findRequiredViewAsType(source, R.id.iv_share_img, "field 'iv_share_img'", ImageView.class);
    // ll_share and ll_save have no fields; only their clicks are bound, and onBtnClick tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onBtnClick'");
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onBtnClick'");
    viewLlSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareLrcActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_back = null;
    target.iv_share_img = null;

    // Each of the three stored views has its listener removed before the reference is dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
    viewLlSave.setOnClickListener(null);
    viewLlSave = null;
  }
}
