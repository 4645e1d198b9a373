/*
 * Supplies a CollectSongFragment with its CollectMediasPresenter: injectMembers takes a value from
 * the provider and passes it, with the fragment, to the base fragment's injection helper.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.CollectMediasPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectSongFragment_MembersInjector implements MembersInjector<CollectSongFragment> {
  private final Provider<CollectMediasPresenter> mPresenterProvider;

  public CollectSongFragment_MembersInjector(Provider<CollectMediasPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectSongFragment> create(
      Provider<CollectMediasPresenter> mPresenterProvider) {
    return new CollectSongFragment_MembersInjector(mPresenterProvider);
  }

  /**
   * Reached through the component's inject; the fragment's initWidget calls mPresenter, so this
   * must have run first.
   */
  @Override
  public void injectMembers(CollectSongFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
