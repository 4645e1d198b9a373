/*
 * Dagger members injector for SearchSongFragment: it holds a provider of SearchMediaPresenter, and
 * on each injectMembers call it takes one presenter from that provider and stores it through the
 * base fragment's injector.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchMediaPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchSongFragment_MembersInjector implements MembersInjector<SearchSongFragment> {
  private final Provider<SearchMediaPresenter> mPresenterProvider;

  public SearchSongFragment_MembersInjector(Provider<SearchMediaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchSongFragment> create(
      Provider<SearchMediaPresenter> mPresenterProvider) {
    return new SearchSongFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchSongFragment instance) {
    // The presenter field lives in the base fragment, so the base fragment's own injector sets it.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
