/*
 * A Dagger members injector for LauncherActivity. On each injectMembers call it gets a
 * LauncherPresenter from its provider and passes it to the base activity injector, which sets
 * mPresenter. The static create method only wraps the constructor.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.LauncherPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherActivity_MembersInjector implements MembersInjector<LauncherActivity> {
  private final Provider<LauncherPresenter> mPresenterProvider;

  public LauncherActivity_MembersInjector(Provider<LauncherPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LauncherActivity> create(
      Provider<LauncherPresenter> mPresenterProvider) {
    return new LauncherActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LauncherActivity instance) {
    // The provider is called on every injection, so whether the presenter is shared is left to the
    // provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
