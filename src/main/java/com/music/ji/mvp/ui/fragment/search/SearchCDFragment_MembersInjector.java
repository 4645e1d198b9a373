/*
 * Dagger injector that sets a SearchCDFragment's presenter. injectMembers takes a
 * SearchCDPresenter from the provider and passes it to
 * HBaseFragment_MembersInjector.injectMPresenter; create is a static factory around the
 * constructor.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchCDPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchCDFragment_MembersInjector implements MembersInjector<SearchCDFragment> {
  private final Provider<SearchCDPresenter> mPresenterProvider;

  public SearchCDFragment_MembersInjector(Provider<SearchCDPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchCDFragment> create(
      Provider<SearchCDPresenter> mPresenterProvider) {
    return new SearchCDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchCDFragment instance) {
    // The provider is asked on every injection, so how SearchCDPresenter is scoped decides whether
    // instances are shared.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
