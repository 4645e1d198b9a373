/*
 * Dagger members injector for SongCDActivity. It holds a Provider of CDDetailPresenter and, each
 * time injectMembers runs, takes a presenter from that provider and passes it with the activity to
 * HBaseActivity_MembersInjector.injectMPresenter.
 */
package com.music.ji.mvp.ui.activity;

import com.music.ji.mvp.presenter.CDDetailPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongCDActivity_MembersInjector implements MembersInjector<SongCDActivity> {
  private final Provider<CDDetailPresenter> mPresenterProvider;

  public SongCDActivity_MembersInjector(Provider<CDDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SongCDActivity> create(Provider<CDDetailPresenter> mPresenterProvider) {
    return new SongCDActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SongCDActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether each activity
    // gets a fresh or a shared presenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
