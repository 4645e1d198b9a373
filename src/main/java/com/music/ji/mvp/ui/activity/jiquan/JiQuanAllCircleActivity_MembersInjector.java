/*
 * Dagger members injector for JiQuanAllCircleActivity. It holds a StyleListPresenter provider, and
 * on injectMembers it fetches a presenter and passes it to the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.StyleListPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiQuanAllCircleActivity_MembersInjector implements MembersInjector<JiQuanAllCircleActivity> {
  private final Provider<StyleListPresenter> mPresenterProvider;

  public JiQuanAllCircleActivity_MembersInjector(Provider<StyleListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JiQuanAllCircleActivity> create(
      Provider<StyleListPresenter> mPresenterProvider) {
    return new JiQuanAllCircleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JiQuanAllCircleActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether each activity gets a
    // new or a shared presenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
