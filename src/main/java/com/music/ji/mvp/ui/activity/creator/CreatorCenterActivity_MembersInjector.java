/*
 * Supplies the presenter to a CreatorCenterActivity: injectMembers takes a value from the provider
 * and stores it through the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.creator;

import com.music.ji.mvp.presenter.CreatorCenterPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector can inject the dependencies of instances of a given class.
 */
public final class CreatorCenterActivity_MembersInjector implements MembersInjector<CreatorCenterActivity> {
  private final Provider<CreatorCenterPresenter> mPresenterProvider;

  public CreatorCenterActivity_MembersInjector(Provider<CreatorCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CreatorCenterActivity> create(Provider<CreatorCenterPresenter> mPresenterProvider) {
      return new CreatorCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CreatorCenterActivity instance) {
    // The provider is asked on every call, so repeated injections share a presenter only if the
    // provider is scoped to return one.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
