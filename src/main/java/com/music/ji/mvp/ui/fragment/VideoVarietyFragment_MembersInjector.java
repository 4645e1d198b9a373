/*
 * Gives a VideoVarietyFragment its presenter. The constructor or create stores a Provider, and
 * each injectMembers call takes one StyleByParentListPresenter from it.
 */
package com.music.ji.mvp.ui.fragment;

import com.music.ji.mvp.presenter.StyleByParentListPresenter;
import com.lannovio.lib.base.fragment.HBaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoVarietyFragment_MembersInjector implements MembersInjector<VideoVarietyFragment> {
  private final Provider<StyleByParentListPresenter> mPresenterProvider;

  public VideoVarietyFragment_MembersInjector(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VideoVarietyFragment> create(
      Provider<StyleByParentListPresenter> mPresenterProvider) {
    return new VideoVarietyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VideoVarietyFragment instance) {
    // Delegates to HBaseFragment_MembersInjector, which sets the presenter field declared on the
    // base fragment.
    HBaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
