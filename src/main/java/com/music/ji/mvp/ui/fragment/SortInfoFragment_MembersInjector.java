/*
 * Dagger members injector for SortInfoFragment. It holds a Provider of SortInfoPresenter, and
 * injectMembers hands a presenter from it to the base fragment's injector, which sets the
 * fragment's mPresenter field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SortInfoPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SortInfoFragment_MembersInjector implements MembersInjector<SortInfoFragment> {
  private final Provider<SortInfoPresenter> mPresenterProvider;

  public SortInfoFragment_MembersInjector(Provider<SortInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SortInfoFragment> create(
      Provider<SortInfoPresenter> mPresenterProvider) {
    return new SortInfoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SortInfoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
