/*
 * Dagger members injector for SingerSongFragment. It keeps a Provider of SingerSongPresenter and,
 * each time injectMembers runs, asks that provider for a presenter and passes it to the base
 * fragment's injector, which sets it as the fragment's mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerSongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerSongFragment_MembersInjector implements MembersInjector<SingerSongFragment> {
  private final Provider<SingerSongPresenter> mPresenterProvider;

  public SingerSongFragment_MembersInjector(Provider<SingerSongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerSongFragment> create(
      Provider<SingerSongPresenter> mPresenterProvider) {
    return new SingerSongFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerSongFragment instance) {
    // Calls the provider once per injection, so whether fragments share a presenter depends on how
    // the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
