/*
 * Fills a SquareChannelFragment's presenter field. The provider given to the constructor or to
 * create is asked for a SquareChannelPresenter on each injectMembers call, and
 * HBaseFragment_MembersInjector.injectMPresenter stores the result on the fragment.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.SquareChannelPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class SquareChannelFragment_MembersInjector
    implements MembersInjector<SquareChannelFragment> {
  private final Provider<SquareChannelPresenter> mPresenterProvider;

  public SquareChannelFragment_MembersInjector(
      Provider<SquareChannelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SquareChannelFragment> create(
      Provider<SquareChannelPresenter> mPresenterProvider) {
    return new SquareChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SquareChannelFragment instance) {
    // Injecting twice asks the provider twice, so whether the same presenter comes back depends on
    // the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
