/*
 * Supplies a SearchPlayListFragment with its presenter. The provider, passed to the constructor or
 * to the static create factory, is asked for a SearchPlayListPresenter on every injectMembers
 * call. That instance is handed to the base-fragment injector, which stores it on the fragment.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchPlayListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchPlayListFragment_MembersInjector implements MembersInjector<SearchPlayListFragment> {
  private final Provider<SearchPlayListPresenter> mPresenterProvider;

  public SearchPlayListFragment_MembersInjector(
      Provider<SearchPlayListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchPlayListFragment> create(
      Provider<SearchPlayListPresenter> mPresenterProvider) {
    return new SearchPlayListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchPlayListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
