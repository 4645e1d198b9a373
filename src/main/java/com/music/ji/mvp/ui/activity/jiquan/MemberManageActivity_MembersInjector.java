/*
 * Gives MemberManageActivity its presenter. create wraps a Provider in a new injector, and each
 * injectMembers call takes a presenter from that Provider and hands it, together with the
 * activity, to HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.MemberManagerPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberManageActivity_MembersInjector
    implements MembersInjector<MemberManageActivity> {
  private final Provider<MemberManagerPresenter> mPresenterProvider;

  public MemberManageActivity_MembersInjector(
      Provider<MemberManagerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MemberManageActivity> create(
      Provider<MemberManagerPresenter> mPresenterProvider) {
    return new MemberManageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MemberManageActivity instance) {
    // Provider.get runs on every call, so whether repeated calls share one presenter depends on
    // the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
