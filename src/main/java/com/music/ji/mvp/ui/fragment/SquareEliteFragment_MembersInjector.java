/*
 * Fills a SquareEliteFragment's presenter field. On each injectMembers call, the provider given to
 * the constructor or to create supplies a SquareElitePresenter, and
 * HBaseFragment_MembersInjector.injectMPresenter stores it on the fragment.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareElitePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SquareEliteFragment_MembersInjector
    implements MembersInjector<SquareEliteFragment> {
  private final Provider<SquareElitePresenter> mPresenterProvider;

  public SquareEliteFragment_MembersInjector(
      Provider<SquareElitePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareEliteFragment> create(
      Provider<SquareElitePresenter> mPresenterProvider) {
    return new SquareEliteFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareEliteFragment instance) {
    // The provider is asked again on every call, so its scope decides whether repeated injections
    // share one presenter.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
