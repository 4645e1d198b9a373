/*
 * Connects MomentDetailActivity's fields to views in its window and sends taps from seven views to
 * the activity's single onBtnClick handler. The constructor looks up each id under a root view and
 * writes the result into the activity's fields. It also keeps every clickable view in a field of
 * its own, so that unbind can later null the activity's fields and detach each listener. unbind
 * must come after construction and may run only once.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class MomentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are gone, and
   * unbind uses that to reject a second call.
   */
  private MomentDetailActivity target;

  /**
   * Each ...ClickView field holds a view that was given a listener and exists so unbind can remove
   * it; back and share have no activity field, so these are their only references here.
   */
  private View headerClickView;

  private View group1ClickView;

  private View group2ClickView;

  private View mediaClickView;

  private View actionClickView;

  private View backClickView;

  private View shareClickView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window; the content view must already be set, or the required lookups throw.
   */
  public MomentDetailActivity_ViewBinding(MomentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MomentDetailActivity_ViewBinding(final MomentDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method for that error; castView then checks the view against the field's type.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onBtnClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    headerClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending;
    // onBtnClick gets the tapped view, which is how it tells the seven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_vip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'iv_vip'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_img_group1, "field 'rl_img_group1' and method 'onBtnClick'");
    target.rl_img_group1 = Utils.castView(view, R.id.rl_img_group1, "field 'rl_img_group1'", RelativeLayout.class);
    group1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_group2, "field 'rl_img_group2' and method 'onBtnClick'");
    target.rl_img_group2 = Utils.castView(view, R.id.rl_img_group2, "field 'rl_img_group2'", RelativeLayout.class);
    group2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    // rl_media is stored as a plain View with no cast, so any view type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.rl_media, "field 'rl_media' and method 'onBtnClick'");
    target.rl_media = view;
    mediaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.iv_song_header = Utils.findRequiredViewAsType(source, R.id.iv_song_header, "field 'iv_song_header'", ImageView.class);
    target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
    target.tv_song_singer = Utils.findRequiredViewAsType(source, R.id.tv_song_singer, "field 'tv_song_singer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onBtnClick'");
    target.tv_action = Utils.castView(view, R.id.tv_action, "field 'tv_action'", TextView.class);
    actionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    // Back and share are bound for clicks only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onBtnClick'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail the null
    // check and throw IllegalStateException rather than clearing twice.
    MomentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_nickname = null;
    target.iv_vip = null;
    target.tv_title = null;
    target.tv_content = null;
    target.tv_time = null;
    target.rl_img_group1 = null;
    target.rl_img_group2 = null;
    target.rl_media = null;
    target.iv_song_header = null;
    target.tv_song_name = null;
    target.tv_song_singer = null;
    target.tv_action = null;
    target.rv_list = null;

    // Detaching each listener drops the view's hold on the anonymous listener, which in turn
    // references the activity.
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    group1ClickView.setOnClickListener(null);
    group1ClickView = null;
    group2ClickView.setOnClickListener(null);
    group2ClickView = null;
    mediaClickView.setOnClickListener(null);
    mediaClickView = null;
    actionClickView.setOnClickListener(null);
    actionClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
  }
}
