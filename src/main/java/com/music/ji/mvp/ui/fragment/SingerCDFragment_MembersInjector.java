/*
 * Dagger members injector for SingerCDFragment. On each injectMembers it takes a SingerCDPresenter
 * from the provider and sets it as mPresenter through the base fragment's injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerCDPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerCDFragment_MembersInjector implements MembersInjector<SingerCDFragment> {
  private final Provider<SingerCDPresenter> mPresenterProvider;

  public SingerCDFragment_MembersInjector(Provider<SingerCDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerCDFragment> create(
      Provider<SingerCDPresenter> mPresenterProvider) {
    return new SingerCDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
