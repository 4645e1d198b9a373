/*
 * Supplies OrderDetailActivity's presenter. Each injectMembers call asks the provider for a
 * presenter and stores it through HBaseActivity_MembersInjector.injectMPresenter. The component
 * calls it during setupActivityComponent, before the activity uses mPresenter.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.OrderListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderListPresenter> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<OrderListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderListPresenter> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
