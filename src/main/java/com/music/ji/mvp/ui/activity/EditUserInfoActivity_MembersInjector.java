/*
 * Supplies EditUserInfoActivity's presenter: create wraps a Provider, and injectMembers takes a
 * presenter from it and passes it to the base activity's injector, which assigns mPresenter.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.EditUserInfoPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoActivity_MembersInjector implements MembersInjector<EditUserInfoActivity> {
  private final Provider<EditUserInfoPresenter> mPresenterProvider;

  public EditUserInfoActivity_MembersInjector(Provider<EditUserInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditUserInfoActivity> create(
      Provider<EditUserInfoPresenter> mPresenterProvider) {
    return new EditUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditUserInfoActivity instance) {
    // get() is called on every injection, so whether the same presenter comes back depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
