/*
 * Dagger member injector that gives MusicVideoFragment its presenter. create or the constructor
 * stores a provider, and injectMembers takes one SquareNewSongPresenter from it and sets the
 * fragment's mPresenter through the base-fragment injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareNewSongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicVideoFragment_MembersInjector implements MembersInjector<MusicVideoFragment> {
  private final Provider<SquareNewSongPresenter> mPresenterProvider;

  public MusicVideoFragment_MembersInjector(Provider<SquareNewSongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MusicVideoFragment> create(
      Provider<SquareNewSongPresenter> mPresenterProvider) {
    return new MusicVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MusicVideoFragment instance) {
    // The provider is asked again on each injection call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
