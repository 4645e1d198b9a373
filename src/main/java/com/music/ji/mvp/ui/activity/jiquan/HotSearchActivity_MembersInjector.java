/*
 * Dagger members injector for HotSearchActivity. It holds a HotListPresenter provider, and on
 * injectMembers it passes one presenter to the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.HotListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HotSearchActivity_MembersInjector implements MembersInjector<HotSearchActivity> {
  private final Provider<HotListPresenter> mPresenterProvider;

  public HotSearchActivity_MembersInjector(Provider<HotListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotSearchActivity> create(
      Provider<HotListPresenter> mPresenterProvider) {
    return new HotSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotSearchActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether the presenter is new or
    // shared.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
