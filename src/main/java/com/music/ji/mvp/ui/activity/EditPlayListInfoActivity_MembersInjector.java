/*
 * Dagger member injector for the playlist info editor: injectMembers takes one presenter from the
 * provider and hands it to the base activity's injector, which sets the inherited mPresenter
 * field. initWidget calls mPresenter.playListInfo, so injection has to run before initWidget.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.EditPlayListInfoPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPlayListInfoActivity_MembersInjector implements MembersInjector<EditPlayListInfoActivity> {
  private final Provider<EditPlayListInfoPresenter> mPresenterProvider;

  public EditPlayListInfoActivity_MembersInjector(
      Provider<EditPlayListInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditPlayListInfoActivity> create(
      Provider<EditPlayListInfoPresenter> mPresenterProvider) {
    return new EditPlayListInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(EditPlayListInfoActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
