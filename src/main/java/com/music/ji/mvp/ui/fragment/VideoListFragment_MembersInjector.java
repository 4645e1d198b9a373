/*
 * Dagger members injector for VideoListFragment: each injectMembers call takes a
 * StyleByParentListPresenter from the provider stored at construction and hands it to the base
 * fragment's injector, which sets mPresenter.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoListFragment_MembersInjector implements MembersInjector<VideoListFragment> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public VideoListFragment_MembersInjector(Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoListFragment> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new VideoListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoListFragment instance) {
    // The provider is asked on every call, so whether instances are shared depends on its scoping.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
