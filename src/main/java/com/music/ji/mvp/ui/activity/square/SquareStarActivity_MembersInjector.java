/*
 * Dagger members injector for SquareStarActivity: it keeps a provider of MineMomentsPresenter and,
 * on injectMembers, takes one presenter from it and passes it with the activity to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.square;

import com.music.ji.mvp.presenter.MineMomentsPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareStarActivity_MembersInjector implements MembersInjector<SquareStarActivity> {
  private final Provider<MineMomentsPresenter> mPresenterProvider;

  public SquareStarActivity_MembersInjector(Provider<MineMomentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareStarActivity> create(
      Provider<MineMomentsPresenter> mPresenterProvider) {
    return new SquareStarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareStarActivity instance) {
    // The provider is asked again on every call, so whether one presenter is shared depends on its
    // binding.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
