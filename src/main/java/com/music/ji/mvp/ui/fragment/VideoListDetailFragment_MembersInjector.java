/*
 * Dagger members injector for VideoListDetailFragment: each injectMembers call takes a
 * VideoDetailPresenter from the provider stored at construction and hands it to the base
 * fragment's injector, which sets mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.VideoDetailPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListDetailFragment_MembersInjector implements MembersInjector<VideoListDetailFragment> {
  private final Provider<VideoDetailPresenter> mPresenterProvider;

  public VideoListDetailFragment_MembersInjector(Provider<VideoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListDetailFragment> create(
      Provider<VideoDetailPresenter> mPresenterProvider) {
    return new VideoListDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListDetailFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on its scoping.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
