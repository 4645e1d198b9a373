/*
 * Gives MineApplyActivity its presenter. create wraps a Provider, and each injectMembers call
 * takes a presenter from that Provider and passes it, with the activity, to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.MineApplyPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineApplyActivity_MembersInjector implements MembersInjector<MineApplyActivity> {
  private final Provider<MineApplyPresenter> mPresenterProvider;

  public MineApplyActivity_MembersInjector(Provider<MineApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineApplyActivity> create(
      Provider<MineApplyPresenter> mPresenterProvider) {
    return new MineApplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineApplyActivity instance) {
    // get is called on each injection, so the provider's scope decides whether the same presenter
    // comes back each time.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
