/*
 * Fills the presenter field of SquarePlayListFragment. injectMembers takes one presenter from the
 * provider fixed at construction and passes it to the base fragment's injector, which sets
 * mPresenter. create is a static shorthand for the constructor. This must run before initWidget
 * sends its request through mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquarePlayListFragment_MembersInjector implements MembersInjector<SquarePlayListFragment> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public SquarePlayListFragment_MembersInjector(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquarePlayListFragment> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new SquarePlayListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquarePlayListFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
