/*
 * Dagger members injector for HomeMineFragment: it holds a HomeMinePresenter provider, and each
 * injectMembers call takes a presenter from it and hands it to
 * HBaseFragment_MembersInjector.injectMPresenter; create is a static factory for the same object.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeMinePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeMineFragment_MembersInjector implements MembersInjector<HomeMineFragment> {
  private final Provider<HomeMinePresenter> mPresenterProvider;

  public HomeMineFragment_MembersInjector(Provider<HomeMinePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeMineFragment> create(
      Provider<HomeMinePresenter> mPresenterProvider) {
    return new HomeMineFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeMineFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
