/*
 * Supplies MineActionFriendActivity with its presenter for Dagger. injectMembers takes a presenter
 * from the provider and stores it, through the base activity's injector, in the inherited
 * mPresenter field. The constructor and create both build this injector around that provider.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.MineCircleFriendPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineActionFriendActivity_MembersInjector
    implements MembersInjector<MineActionFriendActivity> {
  private final Provider<MineCircleFriendPresenter> mPresenterProvider;

  public MineActionFriendActivity_MembersInjector(
      Provider<MineCircleFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineActionFriendActivity> create(
      Provider<MineCircleFriendPresenter> mPresenterProvider) {
    return new MineActionFriendActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineActionFriendActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
