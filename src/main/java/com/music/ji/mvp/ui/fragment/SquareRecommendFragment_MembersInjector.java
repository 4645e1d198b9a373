/*
 * Fills the presenter field of SquareRecommendFragment. injectMembers takes one presenter from the
 * provider fixed at construction and hands it to the base fragment's injector, which sets
 * mPresenter. create is a static shorthand for the constructor. This must run before initWidget
 * calls everyday().
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.RecommendPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareRecommendFragment_MembersInjector
    implements MembersInjector<SquareRecommendFragment> {
  private final Provider<RecommendPresenter> mPresenterProvider;

  public SquareRecommendFragment_MembersInjector(Provider<RecommendPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareRecommendFragment> create(
      Provider<RecommendPresenter> mPresenterProvider) {
    return new SquareRecommendFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareRecommendFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
