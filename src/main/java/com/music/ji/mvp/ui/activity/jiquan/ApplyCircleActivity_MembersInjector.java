/*
 * Dagger members injector for ApplyCircleActivity. It holds a provider of ApplyCirclePresenter,
 * and on injectMembers it asks that provider for an instance and hands it to the base activity's
 * presenter injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.ApplyCirclePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplyCircleActivity_MembersInjector implements MembersInjector<ApplyCircleActivity> {
  private final Provider<ApplyCirclePresenter> mPresenterProvider;

  public ApplyCircleActivity_MembersInjector(Provider<ApplyCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyCircleActivity> create(
      Provider<ApplyCirclePresenter> mPresenterProvider) {
    return new ApplyCircleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ApplyCircleActivity instance) {
    // Calls get() once per injection; whether this yields a new or a shared presenter depends on
    // the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
