/*
 * Injects HomeVideoFragment's presenter: the stored provider yields one presenter per
 * injectMembers call, and that presenter is handed to the base-fragment injector, which owns the
 * field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HomeVideoPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeVideoFragment_MembersInjector implements MembersInjector<HomeVideoFragment> {
  private final Provider<HomeVideoPresenter> mPresenterProvider;

  public HomeVideoFragment_MembersInjector(Provider<HomeVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeVideoFragment> create(
      Provider<HomeVideoPresenter> mPresenterProvider) {
    return new HomeVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeVideoFragment instance) {
    // The provider's scoping decides whether each call gets a new presenter or a shared one.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
