/*
 * Dagger members injector for BaseTitleActivity. It keeps the presenter provider it was built
 * with, and each injectMembers call takes one presenter from that provider and hands it to the
 * parent activity's static presenter injector.
 */
package com.music.ji.mvp.ui.activity.base;

import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;
import com.lannovio.lib.mvp.IPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BaseTitleActivity_MembersInjector<P extends IPresenter> implements MembersInjector<BaseTitleActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseTitleActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseTitleActivity<P>> create(
      Provider<P> mPresenterProvider) {
    return new BaseTitleActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseTitleActivity<P> instance) {
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
