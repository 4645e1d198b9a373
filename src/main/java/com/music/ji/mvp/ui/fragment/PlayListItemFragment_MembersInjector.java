/*
 * Gives PlayListItemFragment its presenter. create wraps a presenter provider, and each
 * injectMembers call takes one presenter from the provider and hands it, with the fragment, to the
 * base fragment's presenter injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.PlayListItemPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListItemFragment_MembersInjector implements MembersInjector<PlayListItemFragment> {
  private final Provider<PlayListItemPresenter> mPresenterProvider;

  public PlayListItemFragment_MembersInjector(
      Provider<PlayListItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayListItemFragment> create(
      Provider<PlayListItemPresenter> mPresenterProvider) {
    return new PlayListItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayListItemFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
