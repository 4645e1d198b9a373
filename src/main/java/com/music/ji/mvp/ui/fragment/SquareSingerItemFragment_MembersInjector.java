/*
 * Supplies a SquareSingerItemFragment with its SingerListPresenter. The constructor or create
 * stores a Provider, and each injectMembers call fetches a presenter from it and hands it to
 * HBaseFragment_MembersInjector, which sets the fragment's presenter field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareSingerItemFragment_MembersInjector
    implements MembersInjector<SquareSingerItemFragment> {
  private final Provider<SingerListPresenter> mPresenterProvider;

  public SquareSingerItemFragment_MembersInjector(
      Provider<SingerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareSingerItemFragment> create(
      Provider<SingerListPresenter> mPresenterProvider) {
    return new SquareSingerItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareSingerItemFragment instance) {
    // The provider is asked on every call, so one presenter per fragment or a shared one depends
    // on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
