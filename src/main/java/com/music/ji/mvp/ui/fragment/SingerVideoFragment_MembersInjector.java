/*
 * Dagger members injector for SingerVideoFragment. It holds a Provider of SingerSongPresenter,
 * because the video page reuses the song presenter, and on injectMembers it passes a presenter
 * from that provider to the base fragment's injector to set mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerSongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerVideoFragment_MembersInjector implements MembersInjector<SingerVideoFragment> {
  private final Provider<SingerSongPresenter> mPresenterProvider;

  public SingerVideoFragment_MembersInjector(Provider<SingerSongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerVideoFragment> create(
      Provider<SingerSongPresenter> mPresenterProvider) {
    return new SingerVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerVideoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
