/*
 * Dagger members injector for SearchVideoFragment: it keeps a provider of SearchMediaPresenter,
 * and each injectMembers call takes one presenter from it and stores it through the base
 * fragment's injector.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchMediaPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchVideoFragment_MembersInjector implements MembersInjector<SearchVideoFragment> {
  private final Provider<SearchMediaPresenter> mPresenterProvider;

  public SearchVideoFragment_MembersInjector(Provider<SearchMediaPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchVideoFragment> create(
      Provider<SearchMediaPresenter> mPresenterProvider) {
    return new SearchVideoFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchVideoFragment instance) {
    // The presenter field belongs to the base fragment, so the base fragment's injector does the
    // actual assignment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
