/*
 * Supplies a SearchJiQuanCircleActivity with its presenter. The provider passed to the constructor
 * or to create is stored, and each injectMembers call takes one value from it and hands that
 * value, with the activity, to HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.SearchCirclePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchJiQuanCircleActivity_MembersInjector implements MembersInjector<SearchJiQuanCircleActivity> {
  private final Provider<SearchCirclePresenter> mPresenterProvider;

  public SearchJiQuanCircleActivity_MembersInjector(
      Provider<SearchCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchJiQuanCircleActivity> create(
      Provider<SearchCirclePresenter> mPresenterProvider) {
    return new SearchJiQuanCircleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchJiQuanCircleActivity instance) {
    // One get per injection, so the provider's own scoping decides whether activities share a
    // presenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
