/*
 * Dagger members injector for MessageItemFragment. It stores a MessagePresenter provider, and for
 * each fragment passed to injectMembers it takes one presenter and assigns it as mPresenter
 * through the base-class injector.
 */
package com.music.ji.mvp.ui.fragment.message;

import com.music.ji.mvp.presenter.MessagePresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageItemFragment_MembersInjector implements MembersInjector<MessageItemFragment> {
  private final Provider<MessagePresenter> mPresenterProvider;

  public MessageItemFragment_MembersInjector(Provider<MessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MessageItemFragment> create(
      Provider<MessagePresenter> mPresenterProvider) {
    return new MessageItemFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MessageItemFragment instance) {
    // A presenter is taken from the provider on each call, so sharing between instances depends on
    // the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
