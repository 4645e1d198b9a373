/*
 * Dagger members injector for SearchUserFragment: it keeps a provider of SearchUserListPresenter,
 * and each injectMembers call takes one presenter from it and stores it through the base
 * fragment's injector.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchUserListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchUserFragment_MembersInjector implements MembersInjector<SearchUserFragment> {
  private final Provider<SearchUserListPresenter> mPresenterProvider;

  public SearchUserFragment_MembersInjector(Provider<SearchUserListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchUserFragment> create(
      Provider<SearchUserListPresenter> mPresenterProvider) {
    return new SearchUserFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchUserFragment instance) {
    // The presenter field belongs to the base fragment, so the base fragment's injector does the
    // actual assignment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
