/*
 * A Dagger MembersInjector for HomeCircleFragment: it keeps a presenter provider and, on
 * injection, passes one presenter from it to the base-class injector, which sets the fragment's
 * mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeCirclePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCircleFragment_MembersInjector implements MembersInjector<HomeCircleFragment> {
  private final Provider<HomeCirclePresenter> mPresenterProvider;

  public HomeCircleFragment_MembersInjector(Provider<HomeCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCircleFragment> create(
      Provider<HomeCirclePresenter> mPresenterProvider) {
    return new HomeCircleFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeCircleFragment instance) {
    // get() is called once per injection, so whether the presenter is fresh depends on the
    // provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
