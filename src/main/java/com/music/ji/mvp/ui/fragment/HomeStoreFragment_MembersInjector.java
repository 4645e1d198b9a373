/*
 * Gives HomeStoreFragment its presenter: the provider handed to the constructor or to create is
 * kept, and each injectMembers call takes one presenter from it and passes it to the shared
 * base-fragment injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeStorePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeStoreFragment_MembersInjector implements MembersInjector<HomeStoreFragment> {
  private final Provider<HomeStorePresenter> mPresenterProvider;

  public HomeStoreFragment_MembersInjector(Provider<HomeStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeStoreFragment> create(
      Provider<HomeStorePresenter> mPresenterProvider) {
    return new HomeStoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeStoreFragment instance) {
    // Whether this is a new or a shared presenter depends on how the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
