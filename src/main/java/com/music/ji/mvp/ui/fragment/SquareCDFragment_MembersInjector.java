/*
 * Dagger members injector for SquareCDFragment. It holds a Provider of StyleByParentListPresenter,
 * and each injectMembers call takes a presenter from it and passes it to the base fragment's
 * injector to become the fragment's mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SquareCDFragment_MembersInjector implements MembersInjector<SquareCDFragment> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public SquareCDFragment_MembersInjector(Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareCDFragment> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new SquareCDFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareCDFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
