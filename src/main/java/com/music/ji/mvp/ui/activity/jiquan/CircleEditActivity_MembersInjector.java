/*
 * Dagger members injector for CircleEditActivity. It keeps a CircleEditPresenter provider, and on
 * injectMembers it fetches one presenter and passes it to the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.CircleEditPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleEditActivity_MembersInjector implements MembersInjector<CircleEditActivity> {
  private final Provider<CircleEditPresenter> mPresenterProvider;

  public CircleEditActivity_MembersInjector(Provider<CircleEditPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleEditActivity> create(
      Provider<CircleEditPresenter> mPresenterProvider) {
    return new CircleEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleEditActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether the presenter is new or
    // shared.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
