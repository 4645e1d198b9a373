/*
 * Fills the presenter field of SquareNewsSongCDFragment. injectMembers takes one presenter from
 * the provider fixed at construction and passes it to the base fragment's injector, which sets
 * mPresenter. create is a static shorthand for the constructor. This must run before initWidget,
 * which calls mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareNewsSongCDFragment_MembersInjector
    implements MembersInjector<SquareNewsSongCDFragment> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public SquareNewsSongCDFragment_MembersInjector(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareNewsSongCDFragment> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new SquareNewsSongCDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareNewsSongCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
