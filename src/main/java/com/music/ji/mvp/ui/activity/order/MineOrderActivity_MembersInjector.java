/*
 * Dagger members injector for MineOrderActivity: injectMembers takes a StyleListPresenter from the
 * provider. It hands the presenter to the shared base-activity injector, which stores it in the
 * activity's mPresenter field.
 */
package com.music.ji.mvp.ui.activity.order;

import com.music.ji.mvp.presenter.StyleListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineOrderActivity_MembersInjector implements MembersInjector<MineOrderActivity> {
  private final Provider<StyleListPresenter> mPresenterProvider;

  public MineOrderActivity_MembersInjector(Provider<StyleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MineOrderActivity> create(
      Provider<StyleListPresenter> mPresenterProvider) {
    return new MineOrderActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MineOrderActivity instance) {
    // A new get() is made for each injection; whether the activity receives a shared instance
    // depends on the provider's scope.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
