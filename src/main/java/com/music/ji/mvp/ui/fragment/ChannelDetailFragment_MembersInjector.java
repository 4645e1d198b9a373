/*
 * Sets a channel detail fragment's presenter by taking a new value from the held provider on each
 * injectMembers call and passing it to the base fragment's injector, which writes the mPresenter
 * field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.ChannelDetailPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChannelDetailFragment_MembersInjector implements MembersInjector<ChannelDetailFragment> {
  private final Provider<ChannelDetailPresenter> mPresenterProvider;

  public ChannelDetailFragment_MembersInjector(Provider<ChannelDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that simply wraps the provider in a new injector.
   */
  public static MembersInjector<ChannelDetailFragment> create(
      Provider<ChannelDetailPresenter> mPresenterProvider) {
    return new ChannelDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelDetailFragment instance) {
    // Calls the provider once per injection, so each injected fragment gets whatever presenter the
    // provider returns at that moment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
