/*
 * A Dagger members injector for LanguageChangeActivity. Each injectMembers call takes an instance
 * from the presenter provider and hands it to the base activity's injector, which sets it as the
 * activity's mPresenter. create is a static factory that only wraps the constructor.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.LanguagePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageChangeActivity_MembersInjector implements MembersInjector<LanguageChangeActivity> {
  private final Provider<LanguagePresenter> mPresenterProvider;

  public LanguageChangeActivity_MembersInjector(Provider<LanguagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LanguageChangeActivity> create(
      Provider<LanguagePresenter> mPresenterProvider) {
    return new LanguageChangeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LanguageChangeActivity instance) {
    // The provider is asked once per injection, so whether the presenter is shared is decided by
    // the provider.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
