/*
 * Gives a VideoVarietyItemFragment its presenter. The constructor or create stores a Provider, and
 * each injectMembers call takes one PlayListItemPresenter from it.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.PlayListItemPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoVarietyItemFragment_MembersInjector implements MembersInjector<VideoVarietyItemFragment> {
  private final Provider<PlayListItemPresenter> mPresenterProvider;

  public VideoVarietyItemFragment_MembersInjector(
      Provider<PlayListItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoVarietyItemFragment> create(
      Provider<PlayListItemPresenter> mPresenterProvider) {
    return new VideoVarietyItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoVarietyItemFragment instance) {
    // Delegates to HBaseFragment_MembersInjector, which sets the presenter field declared on the
    // base fragment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
