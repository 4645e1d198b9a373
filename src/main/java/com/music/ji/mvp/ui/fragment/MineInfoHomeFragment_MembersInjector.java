/*
 * Dagger member injector that gives MineInfoHomeFragment its presenter. create or the constructor
 * stores a provider, and injectMembers takes one MineInfoPresenter from it and sets the fragment's
 * mPresenter through the base-fragment injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.MineInfoPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineInfoHomeFragment_MembersInjector implements MembersInjector<MineInfoHomeFragment> {
  private final Provider<MineInfoPresenter> mPresenterProvider;

  public MineInfoHomeFragment_MembersInjector(Provider<MineInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineInfoHomeFragment> create(
      Provider<MineInfoPresenter> mPresenterProvider) {
    return new MineInfoHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineInfoHomeFragment instance) {
    // The provider is asked again on each injection call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
