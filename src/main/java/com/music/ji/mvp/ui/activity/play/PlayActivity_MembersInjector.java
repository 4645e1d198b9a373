package com.music.ji.mvp.ui.activity.play;

import com.music.ji.mvp.presenter.VideoDetailPresenter;
import com.lannovio.lib.base.activity.HBaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A MembersInjector injects Activity member fields. This class implements that injection such that
 * the {@link BaseActivity} constructor may remain agnostic of @Inject.
 */
public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
  private final Provider<VideoDetailPresenter> mPresenterProvider;

  public PlayActivity_MembersInjector(Provider<VideoDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayActivity> create(
      Provider<VideoDetailPresenter> mPresenterProvider) {
    return new PlayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayActivity instance) {
    // Each call takes a new presenter from the provider and stores it in the mPresenter field of
    // the base activity. PlayActivity itself therefore needs no @Inject field.
    HBaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
