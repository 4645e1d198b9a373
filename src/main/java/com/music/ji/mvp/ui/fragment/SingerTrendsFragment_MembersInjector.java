/*
 * Dagger members injector for SingerTrendsFragment. It holds a Provider of SingerTrendsPresenter,
 * and each call to injectMembers takes a presenter from it and passes it to the base fragment
 * injector, which stores it in the fragment's mPresenter field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SingerTrendsPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerTrendsFragment_MembersInjector implements MembersInjector<SingerTrendsFragment> {
  private final Provider<SingerTrendsPresenter> mPresenterProvider;

  public SingerTrendsFragment_MembersInjector(Provider<SingerTrendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerTrendsFragment> create(
      Provider<SingerTrendsPresenter> mPresenterProvider) {
    return new SingerTrendsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerTrendsFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
