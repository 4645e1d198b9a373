/*
 * Dagger member injector that gives MineMomentsListFragment its presenter. create or the
 * constructor stores a provider, and injectMembers takes one MineMomentsPresenter from it and sets
 * the fragment's mPresenter through the base-fragment injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.MineMomentsPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMomentsListFragment_MembersInjector implements MembersInjector<MineMomentsListFragment> {
  private final Provider<MineMomentsPresenter> mPresenterProvider;

  public MineMomentsListFragment_MembersInjector(Provider<MineMomentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineMomentsListFragment> create(
      Provider<MineMomentsPresenter> mPresenterProvider) {
    return new MineMomentsListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineMomentsListFragment instance) {
    // The provider is asked again on each injection call.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
