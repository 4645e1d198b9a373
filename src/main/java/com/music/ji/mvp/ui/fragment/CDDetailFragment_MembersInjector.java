/*
 * Injects CDDetailFragment's presenter. injectMembers takes one presenter from the provider and
 * stores it in the fragment's mPresenter through the base fragment's injector. The component's
 * inject call in setupFragmentComponent reaches this, so the provider is queried once per injected
 * fragment.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CDDetailPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CDDetailFragment_MembersInjector implements MembersInjector<CDDetailFragment> {
  private final Provider<CDDetailPresenter> mPresenterProvider;

  public CDDetailFragment_MembersInjector(Provider<CDDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CDDetailFragment> create(
      Provider<CDDetailPresenter> mPresenterProvider) {
    return new CDDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CDDetailFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
