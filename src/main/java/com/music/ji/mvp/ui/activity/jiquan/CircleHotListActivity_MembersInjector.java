/*
 * Dagger members injector for CircleHotListActivity. It holds a CircleTopicPresenter provider, and
 * on injectMembers it fetches a presenter and passes it to the base activity's presenter injector.
 */
package com.music.ji.mvp.ui.activity.jiquan;

import com.music.ji.mvp.presenter.CircleTopicPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CircleHotListActivity_MembersInjector implements MembersInjector<CircleHotListActivity> {
  private final Provider<CircleTopicPresenter> mPresenterProvider;

  public CircleHotListActivity_MembersInjector(Provider<CircleTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleHotListActivity> create(
      Provider<CircleTopicPresenter> mPresenterProvider) {
    return new CircleHotListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleHotListActivity instance) {
    // Calls get() once per injection; the provider's scope decides whether each activity gets a
    // new or a shared presenter.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
