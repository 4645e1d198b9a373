/*
 * Supplies VipCenterActivity's presenter. Each injectMembers call takes a fresh presenter from the
 * wrapped provider and passes it to the base activity's injector, which assigns the activity's
 * mPresenter field; nothing else is stored or injected here.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.VipCenterPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterActivity_MembersInjector implements MembersInjector<VipCenterActivity> {
  private final Provider<VipCenterPresenter> mPresenterProvider;

  public VipCenterActivity_MembersInjector(Provider<VipCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipCenterActivity> create(
      Provider<VipCenterPresenter> mPresenterProvider) {
    return new VipCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipCenterActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
