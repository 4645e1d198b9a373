/*
 * Dagger members injector for StoreItemFragment: on each injectMembers call it gets a presenter
 * from the provider given at construction and passes it to the base fragment's injector, which
 * sets mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StoreItemPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreItemFragment_MembersInjector implements MembersInjector<StoreItemFragment> {
  private final Provider<StoreItemPresenter> mPresenterProvider;

  public StoreItemFragment_MembersInjector(Provider<StoreItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreItemFragment> create(
      Provider<StoreItemPresenter> mPresenterProvider) {
    return new StoreItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreItemFragment instance) {
    // The provider is asked on every call, so whether fragments share a presenter depends on how
    // the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
