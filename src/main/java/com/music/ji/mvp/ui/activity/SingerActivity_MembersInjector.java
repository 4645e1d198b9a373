/*
 * Dagger members injector for SingerActivity: it holds a presenter provider, and injectMembers
 * takes a presenter from it and hands it to the base activity's presenter-injection helper.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.SingerPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingerActivity_MembersInjector implements MembersInjector<SingerActivity> {
  private final Provider<SingerPresenter> mPresenterProvider;

  public SingerActivity_MembersInjector(Provider<SingerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SingerActivity> create(
      Provider<SingerPresenter> mPresenterProvider) {
    return new SingerActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SingerActivity instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
