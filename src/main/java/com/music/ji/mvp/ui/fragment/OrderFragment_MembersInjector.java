/*
 * Dagger injector for OrderFragment. Each injectMembers call takes a presenter from the provider
 * and stores it in the base fragment's mPresenter through HBaseFragment_MembersInjector. This is
 * the value that setupFragmentComponent's inject call supplies.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.OrderListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector
    implements MembersInjector<OrderFragment> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderFragment_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
       Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
