/*
 * Dagger member injector for the playlist edit screen: injectMembers asks the provider for a
 * presenter and passes it to the base activity's injector, which sets the inherited mPresenter
 * field. initWidget calls mPresenter right away, so injection must come before it.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.EditPlayListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlayListActivity_MembersInjector implements MembersInjector<EditPlayListActivity> {
  private final Provider<EditPlayListPresenter> mPresenterProvider;

  public EditPlayListActivity_MembersInjector(
      Provider<EditPlayListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPlayListActivity> create(
      Provider<EditPlayListPresenter> mPresenterProvider) {
    return new EditPlayListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPlayListActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
