/*
 * Gives a VideovarietyDetailFragment its presenter. The constructor or create stores a Provider,
 * and each injectMembers call takes one PlayListDetailPresenter from it.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.PlayListDetailPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideovarietyDetailFragment_MembersInjector implements MembersInjector<VideovarietyDetailFragment> {
  private final Provider<PlayListDetailPresenter> mPresenterProvider;

  public VideovarietyDetailFragment_MembersInjector(
      Provider<PlayListDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideovarietyDetailFragment> create(
      Provider<PlayListDetailPresenter> mPresenterProvider) {
    return new VideovarietyDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideovarietyDetailFragment instance) {
    // Delegates to HBaseFragment_MembersInjector, which sets the presenter field declared on the
    // base fragment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
