/*
 * Dagger members injector for DriverModelActivity: it keeps a presenter provider and, on each
 * injection, obtains a presenter from it and passes it along with the activity to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.play;

import com.music.ji.mvp.presenter.DriverModelPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriverModelActivity_MembersInjector implements MembersInjector<DriverModelActivity> {
  private final Provider<DriverModelPresenter> mPresenterProvider;

  public DriverModelActivity_MembersInjector(Provider<DriverModelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DriverModelActivity> create(
      Provider<DriverModelPresenter> mPresenterProvider) {
    return new DriverModelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DriverModelActivity instance) {
    // Calls get() once per injection, so whether activities share a presenter depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
