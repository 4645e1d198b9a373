package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareSortPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareSortFragment_MembersInjector
    implements MembersInjector<SquareSortFragment> {
  /**
   * Holds the source of presenters; each injectMembers call asks it for one.
   */
  private final Provider<SquareSortPresenter> mPresenterProvider;

  public SquareSortFragment_MembersInjector(Provider<SquareSortPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareSortFragment> create(
      Provider<SquareSortPresenter> mPresenterProvider) {
    return new SquareSortFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareSortFragment instance) {
    // Passes the presenter to HBaseFragment_MembersInjector, which sets the field that
    // handleSortList's requests rely on.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
