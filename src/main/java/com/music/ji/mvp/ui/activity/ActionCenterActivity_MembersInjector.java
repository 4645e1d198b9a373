/*
 * Injects ActionCenterActivity's presenter by taking one instance from the provider per injection
 * and assigning it to the inherited mPresenter field through the base activity's injector.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.ActionCenterPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActionCenterActivity_MembersInjector
    implements MembersInjector<ActionCenterActivity> {
  private final Provider<ActionCenterPresenter> mPresenterProvider;

  public ActionCenterActivity_MembersInjector(
      Provider<ActionCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ActionCenterActivity> create(
      Provider<ActionCenterPresenter> mPresenterProvider) {
    return new ActionCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ActionCenterActivity instance) {
    // Each injectMembers call asks the provider again, so a second injection may yield a different
    // presenter unless the provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
