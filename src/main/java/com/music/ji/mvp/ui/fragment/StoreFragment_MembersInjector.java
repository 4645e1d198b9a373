package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareChannelPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies a StoreFragment with its SquareChannelPresenter. The constructor or create stores a
 * Provider, and each injectMembers call gets a presenter from it and passes it to
 * HBaseFragment_MembersInjector, which sets the presenter field.
 */
public final class StoreFragment_MembersInjector implements MembersInjector<StoreFragment> {
  private final Provider<SquareChannelPresenter> mPresenterProvider;

  public StoreFragment_MembersInjector(Provider<SquareChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StoreFragment> create(
      Provider<SquareChannelPresenter> mPresenterProvider) {
    return new StoreFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StoreFragment instance) {
    // The provider is asked again on every call, so sharing depends on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
