/*
 * Sets a channel item fragment's presenter by taking a value from the held provider on each
 * injectMembers call and handing it to the base fragment's injector, which writes the mPresenter
 * field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.ChannelItemPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ChannelItemFragment_MembersInjector implements MembersInjector<ChannelItemFragment> {
  private final Provider<ChannelItemPresenter> mPresenterProvider;

  public ChannelItemFragment_MembersInjector(Provider<ChannelItemPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that only wraps the provider in a new injector.
   */
  public static MembersInjector<ChannelItemFragment> create(
      Provider<ChannelItemPresenter> mPresenterProvider) {
    return new ChannelItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChannelItemFragment instance) {
    // Calls the provider once per injection, so the presenter is whatever the provider returns at
    // that moment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
