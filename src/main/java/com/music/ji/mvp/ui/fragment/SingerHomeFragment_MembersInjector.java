/*
 * Dagger members injector for SingerHomeFragment. It puts a SingerHomePresenter from its provider
 * into the fragment's mPresenter through the base fragment's injector.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerHomePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerHomeFragment_MembersInjector
    implements MembersInjector<SingerHomeFragment> {
  private final Provider<SingerHomePresenter> mPresenterProvider;

  public SingerHomeFragment_MembersInjector(Provider<SingerHomePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerHomeFragment> create(
      Provider<SingerHomePresenter> mPresenterProvider) {
    return new SingerHomeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerHomeFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
