/*
 * Dagger members injector for VideoFragment: each injectMembers call takes a
 * SquareNewSongPresenter from the provider held since construction and passes it to the base
 * fragment's injector, which sets mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoFragment_MembersInjector implements MembersInjector<VideoFragment> {
  private final Provider<SquareNewSongPresenter> mPresenterProvider;

  public VideoFragment_MembersInjector(Provider<SquareNewSongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoFragment> create(
      Provider<SquareNewSongPresenter> mPresenterProvider) {
    return new VideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoFragment instance) {
    // The provider is asked on every call, so sharing depends on its scoping.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
