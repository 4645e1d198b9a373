/*
 * Supplies LoginPhoneActivity with its presenter. The provider given at construction is asked for
 * a LoginPhonePresenter, which is stored through the base activity's injector.
 */
package com.music.ji.mvp.ui.activity.login;

import com.music.ji.mvp.presenter.LoginPhonePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPhoneActivity_MembersInjector implements MembersInjector<LoginPhoneActivity> {
  private final Provider<LoginPhonePresenter> mPresenterProvider;

  public LoginPhoneActivity_MembersInjector(Provider<LoginPhonePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LoginPhoneActivity> create(
      Provider<LoginPhonePresenter> mPresenterProvider) {
    return new LoginPhoneActivity_MembersInjector(mPresenterProvider);}


  @Override
  public void injectMembers(LoginPhoneActivity instance) {
    // get() is called anew on each injection, so whether instances are shared depends on the
    // provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());}

}
