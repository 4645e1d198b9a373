/*
 * Fills a SquareNewCDFragment's presenter field. On each injectMembers call, the provider held
 * from the constructor or from create supplies a SquareNewCDPresenter, and
 * HBaseFragment_MembersInjector.injectMPresenter stores it on the fragment.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareNewCDPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SquareNewCDFragment_MembersInjector
    implements MembersInjector<SquareNewCDFragment> {
  private final Provider<SquareNewCDPresenter> mPresenterProvider;

  public SquareNewCDFragment_MembersInjector(
      Provider<SquareNewCDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareNewCDFragment> create(
      Provider<SquareNewCDPresenter> mPresenterProvider) {
    return new SquareNewCDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareNewCDFragment instance) {
    // A fresh provider call on every injection, so the provider's scope decides whether fragments
    // share a presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
