/*
 * Connects a PlayListDetailFragment to its inflated layout. The constructor looks up each required
 * view under source by id and stores the typed views in the fragment's fields. It also routes
 * clicks on eleven views to the fragment's single onBtnClick, which has to tell them apart by the
 * clicked view's id. unbind reverses this by nulling the fragment's fields and detaching every
 * listener, and it may run only once per instance. The source passed in must already contain every
 * listed id.
 */
package com.music.ji.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.music.ji.R;

public class PlayListDetailFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; set from construction until unbind clears it, and unbind treats a null here as
   * a sign it has already run.
   */
  private PlayListDetailFragment target;

  /**
   * Clickable views are kept only so unbind can detach their listeners. ll_share through ll_singer
   * have no field on the fragment, so these references are the only way back to them.
   */
  private View ivMoreView;
  private View ivBackView;
  private View ivCollectView;
  private View llShareView;
  private View llCommentView;
  private View ivDeleteView;
  private View ivAddMusicView;
  private View tvCompleteView;
  private View llAllView;
  private View tvMusicDeleteView;
  private View llSingerView;

  public PlayListDetailFragment_ViewBinding(final PlayListDetailFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a fragment field and a listener, or a
    // listener alone.
    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent under
    // source or the view is not of the requested class. Binding then stops partway, with the
    // earlier fields already assigned.
    target.main_collapsing = Utils.findRequiredViewAsType(source, R.id.main_collapsing, "field 'main_collapsing'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.iv_song_bg = Utils.findRequiredViewAsType(source, R.id.iv_song_bg, "field 'iv_song_bg'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that is both a field and a click target is fetched untyped first. The same View
    // instance can then be cast into the fragment's field and also receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onBtnClick'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    // ButterKnife's debouncing listener turns clicks off for every debounced view until the main
    // thread re-enables them. A second tap that lands before then, on this or any other bound
    // view, never reaches onBtnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onBtnClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.iv_user_header = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'iv_user_header'", ImageView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_song_name = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'tv_song_name'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'iv_collect' and method 'onBtnClick'");
    target.iv_collect = Utils.castView(view, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tv_comment_num'", TextView.class);
    target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
    // From here on the views are bound for clicks only. The fragment keeps no field for them, so
    // onBtnClick sees them only through its View argument.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onBtnClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onBtnClick'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onBtnClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_music, "method 'onBtnClick'");
    ivAddMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onBtnClick'");
    tvCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onBtnClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_music_delete, "method 'onBtnClick'");
    tvMusicDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_singer, "method 'onBtnClick'");
    llSingerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below still
    // reaches it.
    PlayListDetailFragment target = this.target;
    // A second unbind on the same binding fails loudly here instead of touching already-cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the fragment's view hierarchy
    // goes away, even while the fragment object itself lives on.
    target.main_collapsing = null;
    target.appBar = null;
    target.iv_img = null;
    target.tv_nickname = null;
    target.iv_song_bg = null;
    target.toolbar = null;
    target.iv_more = null;
    target.iv_back = null;
    target.iv_user_header = null;
    target.rv_list = null;
    target.tv_song_name = null;
    target.tv_description = null;
    target.iv_collect = null;
    target.tv_title = null;
    target.tv_comment_num = null;
    target.iv_select_all = null;

    // Each anonymous listener captures the fragment, so removing it breaks the view-to-fragment
    // link. Nulling the field afterwards leaves this binding holding no view either.
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivAddMusicView.setOnClickListener(null);
    ivAddMusicView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvMusicDeleteView.setOnClickListener(null);
    tvMusicDeleteView = null;
    llSingerView.setOnClickListener(null);
    llSingerView = null;
  }
}
