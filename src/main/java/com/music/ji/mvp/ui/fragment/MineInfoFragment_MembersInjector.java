/*
 * Dagger members injector for MineInfoFragment. It keeps a presenter provider, and each
 * injectMembers call gets a presenter from it and hands it to HBaseFragment's injector, which sets
 * the fragment's mPresenter before initWidget uses it.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.MineInfoPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineInfoFragment_MembersInjector implements MembersInjector<MineInfoFragment> {
  private final Provider<MineInfoPresenter> mPresenterProvider;

  public MineInfoFragment_MembersInjector(Provider<MineInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineInfoFragment> create(
      Provider<MineInfoPresenter> mPresenterProvider) {
    return new MineInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineInfoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
