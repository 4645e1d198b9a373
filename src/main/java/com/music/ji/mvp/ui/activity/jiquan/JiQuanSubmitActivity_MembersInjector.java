/*
 * Injects the presenter into JiQuanSubmitActivity for Dagger. It holds a provider of
 * SubmitCirclePresenter, takes a presenter from it on each injectMembers call, and hands that
 * presenter to the base activity's injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.SubmitCirclePresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiQuanSubmitActivity_MembersInjector implements MembersInjector<JiQuanSubmitActivity> {
  private final Provider<SubmitCirclePresenter> mPresenterProvider;

  public JiQuanSubmitActivity_MembersInjector(Provider<SubmitCirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JiQuanSubmitActivity> create(
      Provider<SubmitCirclePresenter> mPresenterProvider) {
    return new JiQuanSubmitActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JiQuanSubmitActivity instance) {
    // Hands this instance and a presenter from the provider to the base activity's injector.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
