/*
 * Dagger members injector for ChooseTickerActivity: each injectMembers call takes a
 * PersonListPresenter from the provider and passes it to the shared base-activity injector. That
 * injector sets the activity's mPresenter field.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.PersonListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseTickerActivity_MembersInjector implements MembersInjector<ChooseTickerActivity> {
  private final Provider<PersonListPresenter> mPresenterProvider;

  public ChooseTickerActivity_MembersInjector(Provider<PersonListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseTickerActivity> create(
      Provider<PersonListPresenter> mPresenterProvider) {
    return new ChooseTickerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseTickerActivity instance) {
    // get() is called on every injection, so whether the activity receives a shared or a new
    // presenter depends on the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
