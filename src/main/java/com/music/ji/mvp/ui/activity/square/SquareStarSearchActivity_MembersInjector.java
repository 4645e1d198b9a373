/*
 * Dagger members injector for SquareStarSearchActivity: it stores a provider of
 * MineMomentsPresenter and, in injectMembers, passes one presenter from it together with the
 * activity to HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.square;

import com.music.ji.mvp.presenter.MineMomentsPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareStarSearchActivity_MembersInjector implements MembersInjector<SquareStarSearchActivity> {
  private final Provider<MineMomentsPresenter> mPresenterProvider;

  public SquareStarSearchActivity_MembersInjector(Provider<MineMomentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor.
   */
  public static MembersInjector<SquareStarSearchActivity> create(
      Provider<MineMomentsPresenter> mPresenterProvider) {
    return new SquareStarSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareStarSearchActivity instance) {
    // The provider is queried on every injection.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
