/*
 * Finds the activity's five text views and its back button in a view tree, assigns them to the
 * activity's fields and routes back-button clicks to onBtnClick. unbind reverses all of this and
 * can run only once per binding.
 */
package com.music.ji.mvp.ui.activity.creator;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class CertificationBigVActivity_ViewBinding implements Unbinder {
  private CertificationBigVActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  private View view7f0901d0;

  public CertificationBigVActivity_ViewBinding(CertificationBigVActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationBigVActivity_ViewBinding(final CertificationBigVActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_step2 = Utils.findRequiredViewAsType(source, R.id.tv_step2, "field 'tv_step2'", TextView.class);
    target.tv_step2_msg = Utils.findRequiredViewAsType(source, R.id.tv_step2_msg, "field 'tv_step2_msg'", TextView.class);
    target.tv_step3_msg = Utils.findRequiredViewAsType(source, R.id.tv_step3_msg, "field 'tv_step3_msg'", TextView.class);
    target.tv_step3 = Utils.findRequiredViewAsType(source, R.id.tv_step3, "field 'tv_step3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    view7f0901d0 = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // been handled, so a quick double tap on back calls onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationBigVActivity target = this.target;
    // target is cleared below, so a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_step2 = null;
    target.tv_step2_msg = null;
    target.tv_step3_msg = null;
    target.tv_step3 = null;

    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
  }
}
