/*
 * Supplies UnRegisterActivity's presenter. create wraps the given provider, and each injectMembers
 * call takes a presenter from it and hands it to the base activity's injector, which sets the
 * activity's mPresenter field; the injector holds no other state.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.UnRegisterPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnRegisterActivity_MembersInjector implements MembersInjector<UnRegisterActivity> {
  private final Provider<UnRegisterPresenter> mPresenterProvider;

  public UnRegisterActivity_MembersInjector(Provider<UnRegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UnRegisterActivity> create(
      Provider<UnRegisterPresenter> mPresenterProvider) {
    return new UnRegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UnRegisterActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
