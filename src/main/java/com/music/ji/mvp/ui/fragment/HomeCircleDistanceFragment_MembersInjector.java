/*
 * Supplies a HomeCircleDistanceFragment with its CircleDistancePresenter: injectMembers takes a
 * value from the provider and passes it, with the fragment, to the base fragment's injection
 * helper.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CircleDistancePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeCircleDistanceFragment_MembersInjector implements MembersInjector<HomeCircleDistanceFragment> {
  private final Provider<CircleDistancePresenter> mPresenterProvider;

  public HomeCircleDistanceFragment_MembersInjector(
      Provider<CircleDistancePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeCircleDistanceFragment> create(
      Provider<CircleDistancePresenter> mPresenterProvider) {
    return new HomeCircleDistanceFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Reached through the component's inject; the fragment's initWidget calls
   * mPresenter.getListByDistance, so this must have run first.
   */
  @Override
  public void injectMembers(HomeCircleDistanceFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
