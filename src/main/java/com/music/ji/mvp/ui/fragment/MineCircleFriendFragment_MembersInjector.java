/*
 * Dagger members injector for MineCircleFriendFragment. It keeps a presenter provider, and each
 * injectMembers call takes a presenter from that provider and passes it to HBaseFragment's
 * injector, which stores it as the fragment's mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.MineCircleFriendPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineCircleFriendFragment_MembersInjector implements MembersInjector<MineCircleFriendFragment> {
  private final Provider<MineCircleFriendPresenter> mPresenterProvider;

  public MineCircleFriendFragment_MembersInjector(
      Provider<MineCircleFriendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineCircleFriendFragment> create(
      Provider<MineCircleFriendPresenter> mPresenterProvider) {
    return new MineCircleFriendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineCircleFriendFragment instance) {
    // get() is called on every injection. Whether this returns a new presenter each time depends
    // on the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
