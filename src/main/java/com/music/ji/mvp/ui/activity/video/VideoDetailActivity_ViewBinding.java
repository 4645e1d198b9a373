/*
 * Wires a VideoDetailActivity's player screen: the video surface, seek bar, time labels, author
 * and counter views are assigned to the activity's fields, and ten views are hooked to the single
 * onBtnClick handler. Five of those clickable views are also stored as fields, using
 * findRequiredView followed by castView so one lookup serves both roles; the other five are only
 * listened to. Each listener view is kept in its own field so unbind can detach it after clearing
 * the activity's fields.
 */
package com.music.ji.mvp.ui.activity.video;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.music.ji.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  private View view7f090192;

  private View view7f0903e0;

  private View view7f090145;

  private View view7f0902e1;

  private View view7f0902e3;

  private View view7f0900a2;

  private View view7f090178;

  private View view7f090390;

  private View view7f0903ee;

  private View view7f090391;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searching from the decor view requires the activity's content to be set first, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    // The description names both the field and the method, so a missing video_view reports both
    // uses in the exception message.
    view7f090192 = Utils.findRequiredView(source, R.id.video_view, "field 'surfaceView' and method 'onBtnClick'");
    // castView checks the found view is a SurfaceView and throws naming only the field if it is
    // not; the listener is attached after this check, so a mistyped view never gets one.
    target.surfaceView = Utils.castView(view7f090192, R.id.video_view, "field 'surfaceView'", SurfaceView.class);
    view7f090192.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onBtnClick with itself as argument, so the view
        // passed is the only thing telling these calls apart.
        target.onBtnClick(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", SeekBar.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    view7f0903e0 = Utils.findRequiredView(source, R.id.tv_action, "field 'tv_action' and method 'onBtnClick'");
    target.tv_action = Utils.castView(view7f0903e0, R.id.tv_action, "field 'tv_action'", TextView.class);
    view7f0903e0.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    view7f090145 = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onBtnClick'");
    target.iv_collect = Utils.castView(view7f090145, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    view7f090145.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view7f0903ee = Utils.findRequiredView(source, R.id.tv_source, "field 'tv_source' and method 'onBtnClick'");
    target.tv_source = Utils.castView(view7f0903ee, R.id.tv_source, "field 'tv_source'", TextView.class);
    view7f0903ee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f090391 = Utils.findRequiredView(source, R.id.tv_select_episode, "field 'tv_select_episode' and method 'onBtnClick'");
    target.tv_select_episode = Utils.castView(view7f090391, R.id.tv_select_episode, "field 'tv_select_episode'", TextView.class);
    view7f090391.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.video_pb = Utils.findRequiredViewAsType(source, R.id.video_pb, "field 'video_pb'", ProgressBar.class);
    // From here on the views are clicked only; the activity gets no field for them, so these
    // listener fields are the binding's only references to them.
    view7f0902e1 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBtnClick'");
    view7f0902e1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f0902e3 = Utils.findRequiredView(source, R.id.ll_comments, "method 'onBtnClick'");
    view7f0902e3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f0900a2 = Utils.findRequiredView(source, R.id.iv_fullscreen, "method 'onBtnClick'");
    view7f0900a2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f090178 = Utils.findRequiredView(source, R.id.iv_tv, "method 'onBtnClick'");
    view7f090178.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view7f090390 = Utils.findRequiredView(source, R.id.iv_share, "method 'onBtnClick'");
    view7f090390.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind fail at the check above rather than clear the
    // fields again.
    this.target = null;

    // After this the activity's fields read null, so activity code running after unbind must not
    // touch these views.
    target.surfaceView = null;
    target.mSeekBar = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.iv_header = null;
    target.tv_user_name = null;
    target.tv_action = null;
    target.tv_content = null;
    target.tv_collect_num = null;
    target.iv_collect = null;
    target.tv_comment_num = null;
    target.tv_title = null;
    target.tv_source = null;
    target.tv_select_episode = null;
    target.video_pb = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // left to the view once the activity's fields are cleared; removing it drops the listener's
    // captured reference to the activity.
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
    view7f0903e0.setOnClickListener(null);
    view7f0903e0 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0903ee.setOnClickListener(null);
    view7f0903ee = null;
    view7f090391.setOnClickListener(null);
    view7f090391 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
  }
}
