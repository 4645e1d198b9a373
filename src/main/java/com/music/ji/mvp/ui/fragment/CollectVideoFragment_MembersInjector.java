/*
 * Supplies a CollectVideoFragment with its CollectMediasPresenter: injectMembers takes a value
 * from the provider and passes it, with the fragment, to the base fragment's injection helper.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CollectMediasPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectVideoFragment_MembersInjector implements MembersInjector<CollectVideoFragment> {
  private final Provider<CollectMediasPresenter> mPresenterProvider;

  public CollectVideoFragment_MembersInjector(Provider<CollectMediasPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectVideoFragment> create(
      Provider<CollectMediasPresenter> mPresenterProvider) {
    return new CollectVideoFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Reached through the component's inject; the fragment's initWidget calls mPresenter, so this
   * must have run first.
   */
  @Override
  public void injectMembers(CollectVideoFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
