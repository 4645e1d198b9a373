/*
 * Dagger injector that sets a SearchAllFragment's presenter. injectMembers gets a SearchPresenter
 * from the provider and passes it to HBaseFragment_MembersInjector.injectMPresenter; create only
 * wraps the constructor.
 */
package com.music.ji.mvp.ui.fragment.search;

import com.music.ji.mvp.presenter.SearchPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchAllFragment_MembersInjector implements MembersInjector<SearchAllFragment> {
  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchAllFragment_MembersInjector(Provider<SearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchAllFragment> create(
      Provider<SearchPresenter> mPresenterProvider) {
    return new SearchAllFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchAllFragment instance) {
    // The provider is called once per injection. Whether repeated calls return the same presenter
    // depends on how SearchPresenter is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
