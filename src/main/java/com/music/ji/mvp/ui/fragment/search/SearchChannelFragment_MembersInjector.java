/*
 * Supplies a SearchChannelFragment with its presenter. The provider, given to the constructor or
 * to the static create factory, is asked for a SearchChannelPresenter on every injectMembers call.
 * The result is handed to the base-fragment injector, which stores it on the fragment.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchChannelPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchChannelFragment_MembersInjector implements MembersInjector<SearchChannelFragment> {
  private final Provider<SearchChannelPresenter> mPresenterProvider;

  public SearchChannelFragment_MembersInjector(Provider<SearchChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchChannelFragment> create(
      Provider<SearchChannelPresenter> mPresenterProvider) {
    return new SearchChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchChannelFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
