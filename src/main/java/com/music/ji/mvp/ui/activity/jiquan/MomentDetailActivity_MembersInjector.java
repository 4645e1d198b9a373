/*
 * Supplies a MomentDetailActivity with its presenter. The provider given to the constructor or to
 * create is stored, and each injectMembers call takes one value from it and hands that value, with
 * the activity, to HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.MomentsDetailPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentDetailActivity_MembersInjector implements MembersInjector<MomentDetailActivity> {
  private final Provider<MomentsDetailPresenter> mPresenterProvider;

  public MomentDetailActivity_MembersInjector(Provider<MomentsDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MomentDetailActivity> create(
      Provider<MomentsDetailPresenter> mPresenterProvider) {
    return new MomentDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MomentDetailActivity instance) {
    // One get per injection, so the provider's own scoping decides whether two activities share a
    // presenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
