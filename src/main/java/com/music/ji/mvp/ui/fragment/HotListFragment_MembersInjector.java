/*
 * Supplies HotListFragment with its presenter: each injectMembers call pulls one from the stored
 * provider and passes it to the base-fragment injector, which sets the field.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.HotListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HotListFragment_MembersInjector implements MembersInjector<HotListFragment> {
  private final Provider<HotListPresenter> mPresenterProvider;

  public HotListFragment_MembersInjector(Provider<HotListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HotListFragment> create(
      Provider<HotListPresenter> mPresenterProvider) {
    return new HotListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HotListFragment instance) {
    // Whether the presenter is fresh or shared is decided by the provider's scope.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
