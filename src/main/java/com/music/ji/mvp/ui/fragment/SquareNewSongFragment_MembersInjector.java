/*
 * Fills a SquareNewSongFragment's presenter field. On each injectMembers call, the provider given
 * to the constructor or to create supplies a SquareNewSongPresenter, and
 * HBaseFragment_MembersInjector.injectMPresenter stores it on the fragment.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SquareNewSongFragment_MembersInjector
    implements MembersInjector<SquareNewSongFragment> {
  private final Provider<SquareNewSongPresenter> mPresenterProvider;

  public SquareNewSongFragment_MembersInjector(
      Provider<SquareNewSongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareNewSongFragment> create(
      Provider<SquareNewSongPresenter> mPresenterProvider) {
    return new SquareNewSongFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareNewSongFragment instance) {
    // The provider is asked on every call, so the provider's scope decides whether repeated
    // injections get the same presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
