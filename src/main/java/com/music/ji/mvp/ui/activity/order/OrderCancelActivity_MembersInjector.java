/*
 * Dagger members injector for OrderCancelActivity: injectMembers takes an OrderCancelPresenter
 * from the provider and passes it to the shared base-activity injector. That injector assigns it
 * to the activity's mPresenter field.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.OrderCancelPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCancelActivity_MembersInjector implements MembersInjector<OrderCancelActivity> {
  private final Provider<OrderCancelPresenter> mPresenterProvider;

  public OrderCancelActivity_MembersInjector(Provider<OrderCancelPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderCancelActivity> create(
      Provider<OrderCancelPresenter> mPresenterProvider) {
    return new OrderCancelActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderCancelActivity instance) {
    // get() is called on each injection; whether that yields a shared or a new presenter depends
    // on how the provider is scoped.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
