/*
 * A Dagger MembersInjector for HomeCircleSquareFragment: it keeps a presenter provider and, on
 * each injectMembers call, takes one presenter from it and hands it to the base-class injector to
 * set mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeCircleSquarePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCircleSquareFragment_MembersInjector implements MembersInjector<HomeCircleSquareFragment> {
  private final Provider<HomeCircleSquarePresenter> mPresenterProvider;

  public HomeCircleSquareFragment_MembersInjector(
      Provider<HomeCircleSquarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCircleSquareFragment> create(
      Provider<HomeCircleSquarePresenter> mPresenterProvider) {
    return new HomeCircleSquareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCircleSquareFragment instance) {
    // Any scoping of the presenter comes from the provider, not from this class.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
