/*
 * Dagger members injector for AddPersonActivity: it holds a presenter provider and, on
 * injectMembers, sets the activity's presenter through the base-activity injector.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.AddPersonPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPersonActivity_MembersInjector implements MembersInjector<AddPersonActivity> {
  private final Provider<AddPersonPresenter> mPresenterProvider;

  public AddPersonActivity_MembersInjector(Provider<AddPersonPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddPersonActivity> create(
      Provider<AddPersonPresenter> mPresenterProvider) {
    return new AddPersonActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddPersonActivity instance) {
    // One presenter is obtained from the provider for each injectMembers call.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
