/*
 * Gives PlayListDetailFragment its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from the provider and passes it, with the fragment, to
 * the base fragment's presenter injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.PlayListDetailPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListDetailFragment_MembersInjector implements MembersInjector<PlayListDetailFragment> {
  private final Provider<PlayListDetailPresenter> mPresenterProvider;

  public PlayListDetailFragment_MembersInjector(Provider<PlayListDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayListDetailFragment> create(
      Provider<PlayListDetailPresenter> mPresenterProvider) {
    return new PlayListDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayListDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
