/*
 * Dagger members injector for HomeLeftMenuFragment. On each injectMembers call it takes a
 * presenter from the provider and hands it to the base fragment's injector, which sets mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeLeftPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeLeftMenuFragment_MembersInjector
    implements MembersInjector<HomeLeftMenuFragment> {
  private final Provider<HomeLeftPresenter> mPresenterProvider;

  public HomeLeftMenuFragment_MembersInjector(Provider<HomeLeftPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeLeftMenuFragment> create(
      Provider<HomeLeftPresenter> mPresenterProvider) {
    return new HomeLeftMenuFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeLeftMenuFragment instance) {
    // Calls get once per injection, so whether the fragment gets a new or shared presenter depends
    // on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
