/*
 * Supplies PlayListSearchActivity with its presenter for Dagger. injectMembers takes a presenter
 * from the provider and passes it to the base activity's injector, which sets the inherited
 * mPresenter field. The constructor and create both wrap the same provider.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.PlayListSearchPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayListSearchActivity_MembersInjector
    implements MembersInjector<PlayListSearchActivity> {
  private final Provider<PlayListSearchPresenter> mPresenterProvider;

  public PlayListSearchActivity_MembersInjector(
      Provider<PlayListSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayListSearchActivity> create(
      Provider<PlayListSearchPresenter> mPresenterProvider) {
    return new PlayListSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayListSearchActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
