/*
 * Supplies a SquareSingerFragment with its StyleListPresenter. The constructor or create stores a
 * Provider, and each injectMembers call takes a value from it and passes it to
 * HBaseFragment_MembersInjector, which sets the fragment's presenter field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareSingerFragment_MembersInjector
    implements MembersInjector<SquareSingerFragment> {
  private final Provider<StyleListPresenter> mPresenterProvider;

  public SquareSingerFragment_MembersInjector(Provider<StyleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareSingerFragment> create(
      Provider<StyleListPresenter> mPresenterProvider) {
    return new SquareSingerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareSingerFragment instance) {
    // The provider is asked again on every call, so whether fragments share a presenter depends on
    // how that provider is scoped.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
