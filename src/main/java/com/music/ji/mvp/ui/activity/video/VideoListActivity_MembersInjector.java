/*
 * Supplies VideoListActivity's presenter: injectMembers takes an instance from the provider on
 * each call and hands it to the base activity's injector, which sets mPresenter.
 */
package com.music.ji.mvp.ui.activity.video;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListActivity_MembersInjector implements MembersInjector<VideoListActivity> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public VideoListActivity_MembersInjector(Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListActivity> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new VideoListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListActivity instance) {
    // Calls get() at injection time, so the provider decides whether instances are shared.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
