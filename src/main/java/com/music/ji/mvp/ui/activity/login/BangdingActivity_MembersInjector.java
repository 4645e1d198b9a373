/*
 * Supplies a BangdingActivity with its presenter. The stored provider is asked once per
 * injectMembers call, and that value goes with the activity to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.login;

import com.music.ji.mvp.presenter.BangdingPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BangdingActivity_MembersInjector implements MembersInjector<BangdingActivity> {
  private final Provider<BangdingPresenter> mPresenterProvider;

  public BangdingActivity_MembersInjector(Provider<BangdingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BangdingActivity> create(
      Provider<BangdingPresenter> mPresenterProvider) {
    return new BangdingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BangdingActivity instance) {
    // A single get per injection, so the provider's own scoping decides whether instances are
    // shared.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
