/*
 * Dagger members injector for ChooseAddressActivity: it keeps a presenter provider and, when
 * injectMembers runs, passes a presenter to the base-activity injector.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.AddressListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseAddressActivity_MembersInjector implements MembersInjector<ChooseAddressActivity> {
  private final Provider<AddressListPresenter> mPresenterProvider;

  public ChooseAddressActivity_MembersInjector(Provider<AddressListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseAddressActivity> create(
      Provider<AddressListPresenter> mPresenterProvider) {
    return new ChooseAddressActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseAddressActivity instance) {
    // One presenter is obtained from the provider for each injectMembers call.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
