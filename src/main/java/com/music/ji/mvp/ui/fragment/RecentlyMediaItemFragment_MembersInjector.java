/*
 * Dagger members injector for RecentlyMediaItemFragment. It takes a presenter from its provider
 * and sets it as the fragment's mPresenter through the base fragment's own injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.RecentlySongPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentlyMediaItemFragment_MembersInjector
    implements MembersInjector<RecentlyMediaItemFragment> {
  private final Provider<RecentlySongPresenter> mPresenterProvider;

  public RecentlyMediaItemFragment_MembersInjector(
      Provider<RecentlySongPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecentlyMediaItemFragment> create(
      Provider<RecentlySongPresenter> mPresenterProvider) {
    return new RecentlyMediaItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecentlyMediaItemFragment instance) {
    // get() is called on every injection. Whether that gives a new presenter or a shared one
    // depends on how the provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
