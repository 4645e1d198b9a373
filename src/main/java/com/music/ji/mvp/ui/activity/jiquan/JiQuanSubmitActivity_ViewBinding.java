/*
 * Looks up the moment-submit screen's views in a given root view, stores them in the activity's
 * fields, and routes clicks on five views to the activity's onBtnClick through debouncing
 * listeners. The constructor does every lookup at once and throws if any id is missing, so the
 * layout must contain all the ids used here. unbind undoes this by nulling the activity's fields
 * and detaching each listener, and it may run only once per binding.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class JiQuanSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks a binding that has already been released.
   */
  private JiQuanSubmitActivity target;

  /**
   * Each of the five view fields keeps a clicked view so that unbind can remove its listener. Only
   * tv_add_topi_tips is also stored on the activity.
   */
  private View view7f09050a;

  private View view7f09050b;

  private View view7f0902b6;

  private View view7f090513;

  private View view7f0901d8;

  public JiQuanSubmitActivity_ViewBinding(JiQuanSubmitActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public JiQuanSubmitActivity_ViewBinding(final JiQuanSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is absent, and a cast error naming it when the view has another type.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    // ll_xiaoquan is taken as a plain View, so no type is checked for it.
    target.ll_xiaoquan = Utils.findRequiredView(source, R.id.ll_xiaoquan, "field 'll_xiaoquan'");
    target.tv_xiaoquan_name = Utils.findRequiredViewAsType(source, R.id.tv_xiaoquan_name, "field 'tv_xiaoquan_name'", TextView.class);
    target.et_contents = Utils.findRequiredViewAsType(source, R.id.et_contents, "field 'et_contents'", EditText.class);
    target.rl_media = Utils.findRequiredViewAsType(source, R.id.rl_media, "field 'rl_media'", RelativeLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
    target.tv_singer = Utils.findRequiredViewAsType(source, R.id.tv_singer, "field 'tv_singer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_topi_tips, "field 'tv_add_topi_tips' and method 'onBtnClick'");
    target.tv_add_topi_tips = Utils.castView(view, R.id.tv_add_topi_tips, "field 'tv_add_topi_tips'", TextView.class);
    view7f09050a = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a quick double tap runs onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_topic, "method 'onBtnClick'");
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onBtnClick'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBtnClick'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_circle, "method 'onBtnClick'");
    view7f0901d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiQuanSubmitActivity target = this.target;
    // A second call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.ll_xiaoquan = null;
    target.tv_xiaoquan_name = null;
    target.et_contents = null;
    target.rl_media = null;
    target.iv_header = null;
    target.tv_song_name = null;
    target.tv_singer = null;
    target.tv_add_topi_tips = null;

    // Detaching the listeners releases the anonymous classes that capture target, so the views
    // stop holding the activity.
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090513.setOnClickListener(null);
    view7f090513 = null;
    view7f0901d8.setOnClickListener(null);
    view7f0901d8 = null;
  }
}
