/*
 * Supplies a SearchSingerFragment with a SingerListPresenter. The provider, given to the
 * constructor or to the static create factory, is asked for a fresh instance on every
 * injectMembers call. That instance is passed to the base-fragment injector, which stores it on
 * the fragment.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SingerListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSingerFragment_MembersInjector implements MembersInjector<SearchSingerFragment> {
  private final Provider<SingerListPresenter> mPresenterProvider;

  public SearchSingerFragment_MembersInjector(Provider<SingerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSingerFragment> create(
      Provider<SingerListPresenter> mPresenterProvider) {
    return new SearchSingerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSingerFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
