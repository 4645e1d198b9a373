/*
 * Injects HomeMusicSquareFragment's dependencies. Each injectMembers call takes a presenter from
 * the provider and stores it through the base fragment's injector, so the fragment's presenter is
 * set once injection runs.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeMusicSquarePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeMusicSquareFragment_MembersInjector implements MembersInjector<HomeMusicSquareFragment> {
  private final Provider<HomeMusicSquarePresenter> mPresenterProvider;

  public HomeMusicSquareFragment_MembersInjector(Provider<HomeMusicSquarePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMusicSquareFragment> create(
      Provider<HomeMusicSquarePresenter> mPresenterProvider) {
    return new HomeMusicSquareFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMusicSquareFragment instance) {
    // Delegates to the base fragment injector, because the presenter field lives in HBaseFragment
    // rather than in this class.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
